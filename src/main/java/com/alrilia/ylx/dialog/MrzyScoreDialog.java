/*
 * Shows a full-screen dialog with either a credit award (title, two descriptions, points added and
 * total) or a daily quote (subject, summary and image), and both of its buttons lead back to the
 * main screen. Callers fill the private fields through setContent and setBtnOK, and initUI reads
 * them into the dialog_credit_alert views, so it shows only values set before it runs. Each button
 * dismisses the dialog, notifies the optional OnButtonClickListener and then starts MainActivity.
 */
package com.alrilia.ylx.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alrilia.ylx.R;
import com.alrilia.ylx.base.BaseDialog;
import com.alrilia.ylx.cfg.Cfg;
import com.alrilia.ylx.ui.activity.MainActivity;
import com.alrilia.ylx.utils.ImageLoaderUtils;
import com.alrilia.ylx.view.CustomTypefaceTextView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class MrzyScoreDialog extends BaseDialog {

    /**
     * Optional callback: onOk follows the share button and onClose follows the close icon, each
     * after the dialog is dismissed.
     */
    public interface OnButtonClickListener {
        void onOk();

        void onClose();
    }

    private String title;
    private String des1;
    @BindView(R.id.tv_Title)
    TextView tvTitle;
    @BindView(R.id.iv_background_image)
    ImageView ivBackgroundImage;
    @BindView(R.id.tv_summary)
    TextView tvSummary;
    @BindView(R.id.tvDes1)
    TextView tvDes1;
    @BindView(R.id.tvAddCredit)
    TextView tvAddCredit;
    @BindView(R.id.tvDes2)
    TextView tvDes2;
    @BindView(R.id.tvTotalCredit)
    TextView tvTotalCredit;
    @BindView(R.id.tv_share)
    CustomTypefaceTextView btnOK;
    @BindView(R.id.close)
    ImageView close;
    private String des2;
    private String alert;
    private OnButtonClickListener clickListener;
    private String score;
    private String totalScore;
    private DisplayImageOptions options;
    private String zySubject;
    private String zySummary;
    private String zyImagesURL;
    private String btnOKText;

    public MrzyScoreDialog(Context context) {
        super(context);
        // window comes from BaseDialog and must already exist in the constructor, because the fade
        // animation is applied here.
        window.setWindowAnimations(R.style.animDialogAlpha);
    }


    @Override
    protected void initUI() {
        // Views are looked up under R.id.root in the dialog's window, so binding fails if the
        // layout lacks any bound id.
        ButterKnife.bind(this, window.findViewById(R.id.root));
        options = ImageLoaderUtils.getInstance().getRoundImageLoaderOptions(13);
        //工具分享获得积分
        tvDes1.setText(des1);
        tvDes2.setText(des2);
        tvAddCredit.setText(score);
        tvTotalCredit.setText(totalScore);
        //每日智语弹窗; without one, the credit message's title and alert take its place
        tvSummary.setText(zySummary != null ? zySummary : alert);
        tvTitle.setText(zySubject != null ? zySubject : title);
        // The image is requested even when only the credit overload was used, in which case the
        // null zyImagesURL goes to Cfg.GetImageUrl unchanged.
        ImageLoader.getInstance().displayImage(Cfg.GetImageUrl(zyImagesURL), ivBackgroundImage, options);

        // A null or empty btnOKText keeps the label that the layout defines.
        if (!TextUtils.isEmpty(btnOKText)) {
            btnOK.setText(btnOKText);
        }

    }


    @OnClick({R.id.tv_share, R.id.close})
    public void onClick(View v) {

        // In every branch dismiss runs first, and the listener, when one is set, runs before
        // MainActivity is started, so it sees the dialog already closed.
        switch (v.getId()) {
            case R.id.close:
                if (clickListener == null) {
                	dismiss();
                    context.startActivity(new Intent(context, MainActivity.class));
                } else {
                	dismiss();
                    clickListener.onClose();
                    context.startActivity(new Intent(context, MainActivity.class));
                }
                break;
            case R.id.tv_share: {

                if (clickListener == null) {
                	dismiss();
                    context.startActivity(new Intent(context, MainActivity.class));
                } else {

                    dismiss();
                    clickListener.onOk();
                    context.startActivity(new Intent(context, MainActivity.class));
                }

            }
            break;
            default:
                break;
        }
    }

    public void setOnClick(OnButtonClickListener clickListener) {
        this.clickListener = clickListener;
    }


    @Override
    protected int getContentView() {
        return R.layout.dialog_credit_alert;
    }

    @Override
    protected boolean isFullWidth() {
        return true;
    }

    @Override
    protected boolean isFullHeight() {
        return true;
    }


    /**
     * Fills the credit-award variant, whose title and alert appear only while the quote subject
     * and summary are null.
     */
    public void setContent(String title, String des1, String des2, String alert
            , String score, String totalScore) {
        this.title = title;
        this.des1 = des1;
        this.des2 = des2;
        this.alert = alert;
        this.score = score;
        this.totalScore = totalScore;

    }

    /**
     * Fills the daily-quote variant: a non-null subject or summary takes precedence over the
     * credit title and alert, and the URL feeds the background image.
     */
    public void setContent(String zySubject, String zySummary, String zyImagesURL) {
        this.zySubject = zySubject;
        this.zySummary = zySummary;
        this.zyImagesURL = zyImagesURL;
    }

    public void setBtnOK(String btnOK) {
        this.btnOKText = btnOK;
    }
}
