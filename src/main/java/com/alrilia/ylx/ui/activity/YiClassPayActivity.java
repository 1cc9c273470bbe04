/*
 * Payment screen for a single order. getData fetches the order by its doid, fills in the buyer
 * name, avatar, order number, amount, balance and coupon count, and decides which payment options
 * are usable. The three boolean flags record the user's choice and are toggled by onClick. The
 * enter button turns them into one of two paths: a balance-only payment through the API, or a
 * third-party charge for the full amount or for the shortfall. Third-party charges are requested
 * on a background task, the returned charge is passed to Pingpp.createPayment, and the outcome
 * comes back through onActivityResult.
 */
package com.alrilia.ylx.ui.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alrilia.ylx.R;
import com.alrilia.ylx.base.BaseActivity;
import com.alrilia.ylx.base.BaseBean;
import com.alrilia.ylx.bean.DialogSelectBean;
import com.alrilia.ylx.bean.PayOrdersData;
import com.alrilia.ylx.bean.PayRequestInfo;
import com.alrilia.ylx.callback.HttpCallback;
import com.alrilia.ylx.callback.OnSnackbarListener;
import com.alrilia.ylx.cfg.Cfg;
import com.alrilia.ylx.dialog.ListDialog;
import com.alrilia.ylx.utils.ImageLoaderUtils;
import com.alrilia.ylx.utils.UserHelp;
import com.alrilia.ylx.view.CustomTypefaceTextView;
import com.alrilia.ylx.view.MyCustomToolbar;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.pingplusplus.android.Pingpp;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import retrofit2.Call;

public class YiClassPayActivity extends BaseActivity
{
    /**
     * Sent as "type" with the order lookup, the balance payment and the third-party charge
     * request.
     */
    private static final String PAY_TYPE="XT";
    @BindView(R.id.nickName) CustomTypefaceTextView nickName;
    @BindView(R.id.pay_header) ImageView payHeader;
    @BindView(R.id.pay_ddh) CustomTypefaceTextView payDdh;
    @BindView(R.id.pay_dd_name) CustomTypefaceTextView payDDName;
    @BindView(R.id.pay_zje) CustomTypefaceTextView payZje;
    @BindView(R.id.pay_use_yhq_select_image) View payUseYhqSelectImage;
    @BindView(R.id.pay_use_yhq_tv) CustomTypefaceTextView payUseYhqTv;
    @BindView(R.id.pay_use_ye_select_text) CustomTypefaceTextView payUseYeSelectText;
    @BindView(R.id.pay_use_ye_select_image) View payUseYeSelectImage;
    @BindView(R.id.pay_use_wx_select) View payUseWxImage;
    @BindView(R.id.pay_use_zfb_image) View payUseZfbImage;
    @BindView(R.id.pay_enter) CustomTypefaceTextView payEnter;
    @BindView(R.id.orders_success) CustomTypefaceTextView ordersSuccess;
    @BindView(R.id.pay_use_ye_layout) FrameLayout payUseYeLayout;
    @BindView(R.id.pay_use_yhq_layout) FrameLayout payUseYhqLayout;
    /**
     * Which payment methods the user has chosen; WeChat and Alipay are kept mutually exclusive,
     * while balance can be combined with either.
     */
    private boolean isUseYe;
    private boolean isUseWx;
    private boolean isUseAlipay;
    /**
     * Menu ids matched against DialogSelectBean.getId() in showDialog.
     */
    private final int YE=0;//余额
    private final int WX=1;//微信
    private final int ALIPAY=2;//支付宝
    private String doid;//订单doid
    private PayOrdersData bean;//订单数据
    private float yhqJg;//优惠券价格，没有为0
    private String yhqId;//没有为空
    @Override
    protected void onActivityCreate(@Nullable Bundle savedInstanceState)
    {
        setContentView(R.layout.activity_yi_class_pay);
        ButterKnife.bind(this);
        doid = getIntent().getStringExtra("doid");
        // The "boolean" extra only decides whether the order-success banner is shown.
        boolean ordersSuccessBoolean = getIntent().getBooleanExtra("boolean", false);
        if(ordersSuccessBoolean)
            ordersSuccess.setVisibility(View.VISIBLE);
        getData();

    }


    /**
     * bean is assigned only in onSuccess, and onClick refuses to act and just toasts while it is
     * still null.
     */
    private void getData()
    {
        Map<String,String> map=new HashMap<>();
        map.put("uid", UserHelp.getUid());
        map.put("token", UserHelp.getToken());
        map.put("doid", doid);
        map.put("type",PAY_TYPE);
        Call<BaseBean<PayOrdersData>> call = apiService.getOrdersData(map);
        executeHttp(call, new HttpCallback()
        {
            @Override
            public void onFinish()
            {
                super.onFinish();
            }

            @Override
            public void onSuccess(BaseBean baseBean)
            {
                super.onSuccess(baseBean);
                 bean = (PayOrdersData) baseBean.getData();
                if(bean!=null)
                {
                    nickName.setText(bean.getByName());
                    ImageLoader.getInstance().displayImage(Cfg.GetImageUrl(bean.getPhotoURL()), payHeader, ImageLoaderUtils.getInstance().getRoundImageLoaderOptions(90));
                    payDdh.setText("订单编号：");
                    payDdh.append(Html.fromHtml(String.format("<font color='#000000'>%s</font>",doid)));
                    setZjg();
                    setYhqRightText();
                    payUseYeSelectText.setText("余额：");
                    payUseYeSelectText.append(Html.fromHtml(String.format("<font color='#3fafee'>%s</font>",bean.getBalance()+"元")));
                    // A zero balance marks the balance option with the cross image and leaves it
                    // unselected; any non-zero balance preselects it.
                    float ye = Float.parseFloat(bean.getBalance());
                    if(ye==0)
                    {
                        payUseYeSelectImage.setBackgroundResource(R.mipmap.chacha);
                    }else
                        {
                        payUseYeSelectImage.setSelected(true);
                        isUseYe=true;
                        }
                    payDDName.setText("订单名称："+bean.getDPName());
                    // When the balance covers the amount, both third-party options are cleared and
                    // crossed out, so only the balance can pay. For example, balance 60 and amount
                    // 50 disable WeChat and Alipay, while balance 30 leaves them available.
                    if(ye>=Float.parseFloat(bean.getAmount()))
                    {
                        isUseWx =false;
                        isUseAlipay=false;
                        payUseWxImage.setBackgroundResource(R.mipmap.chacha);
                        payUseZfbImage.setBackgroundResource(R.mipmap.chacha);
                    }
                }
            }
        });
    }

    /**
     * 设置优惠券文本
     */
    private void setYhqRightText()
    {
        // Shows how many coupons the order has, and crosses out the coupon option when the list is
        // null or empty.
        payUseYhqTv.setText("可用优惠券数量 :");
        payUseYhqTv.append(Html.fromHtml(String.format("<font color='#3fafee'>%s</font>",bean.getList()==null?0:bean.getList().size()+"张")));
        if(bean.getList()==null||bean.getList().size()==0)
        {
            payUseYhqSelectImage.setBackgroundResource(R.mipmap.chacha);
        }
    }



    @Override
    protected void initToolbar(MyCustomToolbar toolbar)
    {
        toolbar.setTitle("易学堂支付");
    }

    /**
     * Handles the option rows and the enter button. Option taps only change the flags and the
     * selected state of their images; no request is made until enter is pressed.
     */
    @OnClick({R.id.pay_use_ye_layout,R.id.pay_use_zfb_layout,R.id.pay_use_wx_layout,R.id.pay_enter,R.id.pay_use_yhq_layout})
    public void onClick(View v)
    {
        if(bean==null)
            showToast("获取数据异常");
        else
            switch (v.getId())
            {
                case R.id.pay_use_ye_layout://余额
                {
                    float ye = Float.parseFloat(bean.getBalance());
                    // A balance of zero or less cannot be toggled, matching the cross shown by
                    // getData.
                    if(ye<=0)
                    {
                    }else
                    {
                        if (payUseYeSelectImage.isSelected())
                        {
                            isUseYe = false;
                            payUseYeSelectImage.setSelected(false);
                        } else
                        {
                            isUseYe = true;
                            payUseYeSelectImage.setSelected(true);
                        }
                    }
                }
                break;
                case R.id.pay_use_wx_layout:
                    float ye1 = Float.parseFloat(bean.getBalance());
                    // When the balance alone covers the amount, WeChat stays off and the tap is
                    // ignored; otherwise selecting it deselects Alipay.
                    if(ye1>=Float.parseFloat(bean.getAmount()))
                    {
                    }else
                        {
                        if (payUseWxImage.isSelected())
                        {
                            isUseWx = false;
                            payUseWxImage.setSelected(false);
                        } else
                        {
                            isUseWx = true;
                            isUseAlipay =false;
                            payUseZfbImage.setSelected(false);
                            payUseWxImage.setSelected(true);
                        }
                    }
                    break;
                case R.id.pay_use_zfb_layout:
                    float ye2 = Float.parseFloat(bean.getBalance());
                    // Same rule as WeChat with the roles swapped, so at most one third-party
                    // method is selected at a time.
                    if(ye2>=Float.parseFloat(bean.getAmount()))
                    {
                    }else
                    {
                        if (payUseZfbImage.isSelected())
                        {
                            isUseAlipay = false;
                            payUseZfbImage.setSelected(false);
                        } else
                        {
                            isUseWx = false;
                            isUseAlipay = true;
                            payUseWxImage.setSelected(false);
                            payUseZfbImage.setSelected(true);
                        }
                    }
                    break;
                case R.id.pay_enter:
                    if(!isUseYe&&!isUseAlipay&&!isUseWx)
                    {
                        showToast("请选择支付方式");
                    }else
                        {
                            float zj = Float.parseFloat(bean.getAmount());
                            float userYe = Float.parseFloat(bean.getBalance());
                            // 余额-总价
                            float zfJg = userYe - zj;
                            if (isUseYe)
                            {
                                if(zfJg<0)//余额不足 改变支付价格
                                {
                                    if(!isUseWx&&!isUseAlipay)
                                    {
                                        showToast("余额不够支付,请添加支付宝或者微信支付补齐差价");
                                        return;
                                    }
                                    pay(  Math.abs(zfJg));
                                }else
                                {
                                    if(!isUseWx&&!isUseAlipay)
                                        payYe();
                                    else
                                        pay(  zj);
                                }
                            }else
                                {
                                // Without balance, the chosen third-party method is charged the
                                // full amount.
                                pay(zj);
                                }
                        }

                    break;
            }
    }

    /**
     * Runs the payment path picked from a list dialog. The balance entry pays by balance, and the
     * WeChat and Alipay entries charge total through payByPingpp.
     */
    private void showDialog(List<DialogSelectBean> list, final float total)
    {
        ListDialog listDialog = new ListDialog(mContext);
        listDialog.setData(list);
        listDialog.setOnMenuClickListener(new ListDialog.OnMenuClickListener()
        {
            @Override
            public void onMenuClick(DialogSelectBean bean)
            {
                switch (bean.getId())
                {
                    case YE: //余额
                        payYe();
                        break;
                    case WX://微信
                        payByPingpp("wx", total);
                        break;
                    case ALIPAY://支付宝
                        payByPingpp("alipay", total);
                        break;
                }
            }
        });
        listDialog.show();
    }
    /**
     * Alipay is used if its flag is set, otherwise WeChat. With neither flag set nothing happens,
     * which is why the enter branch checks the flags before calling this.
     */
    private void pay(float price)
    {
        if(isUseAlipay)
            payByPingpp("alipay",price);
        else
            if(isUseWx)
            payByPingpp("wx", price);
    }

    /**
     * 余额支付
     */
    private void payYe()
    {
        // Pays the whole order from the balance through the API. On success a snackbar is shown,
        // and once it closes MainActivity is started with open_type 9.
        Map<String,String> map=new HashMap<>();
        map.put("uid", UserHelp.getUid());
        map.put("token", UserHelp.getToken());
        map.put("doid", doid);
        map.put("type",PAY_TYPE);
        Call<BaseBean> call = apiService.ordersByYe(map);
        executeHttp(call, new HttpCallback()
        {
            @Override
            public void onFinish()
            {
                super.onFinish();
            }

            @Override
            public void onSuccess(BaseBean baseBean)
            {
                super.onSuccess(baseBean);
                showSnackbar("支付成功!", Snackbar.LENGTH_SHORT, new OnSnackbarListener()
                {
                    @Override
                    public void onOpen()
                    {

                    }

                    @Override
                    public void onClose()
                    {
                        startActivity(new Intent(mContext, MainActivity.class).putExtra("open_type",9));
                    }
                });

            }
        });
    }
    /**
     * 支付方法回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the Pingpp payment request code with RESULT_OK is handled, and the pay_result
        // string then decides the outcome. Only "success" reports RESULT_OK to the caller and
        // finishes. The other listed results show a toast and keep the screen open for another
        // attempt, and any other string is ignored.
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT)
        {
            if (resultCode == RESULT_OK)
            {
                String result = data.getExtras().getString("pay_result");
                /* 处理返回值
                 * "success" - 支付成功
                 * "fail"    - 支付失败
                 * "cancel"  - 取消支付
                 * "invalid" - app 未安装或不支持微信支付
                 */
                switch (result)
                {
                    case "success":
                        setResult(RESULT_OK);
                        finish();
                        break;
                    case "fail":
                        showToast("支付异常，请检查支付环境！");
                        break;
                    case "cancel":
                        showToast("取消支付");
                        break;
                    case "invalid":
                        showToast("支付插件未安装");
                        break;
                }
            }
        }
    }
    /**
     *
     * @param type 微信?支付宝?
     * @param price 价格
     */
    private void payByPingpp(String type,float price)
    {
        // The progress indicator shown here is hidden by MyPayTask when the task ends or is
        // cancelled.
        showProgress();
        // Converts the yuan amount to the smallest unit by multiplying by 100 and formatting the
        // float as text, so 20 becomes "2000.0" and 12.5 becomes "1250.0".
        String total = (price*100)+"";
        PayRequestInfo info = new PayRequestInfo(type,total,doid,PAY_TYPE,UserHelp.getUid(),UserHelp.getToken());
        new MyPayTask().execute(info);
    }



    /**
     * 计算总价格
     */
    private void setZjg()
    {
        // Shows the order amount exactly as the server sent it, followed by 元; nothing is
        // calculated here.
        payZje.setText("订单金额：");
        payZje.append(Html.fromHtml(String.format("<font color='#000000'>%s</font>",bean.getAmount()+"元")));
    }
    /**
     * Fetches a charge from the server off the main thread and hands it to Pingpp on the main
     * thread. The task's string result is the raw response body, or null when the request failed.
     */
    private class MyPayTask extends AsyncTask<PayRequestInfo, Void, String>
    {
        @Override
        protected void onPreExecute()
        {
            showProgress(false);
        }

        @Override
        protected void onCancelled()
        {
            super.onCancelled();
            hideProgress();
        }

        @Override
        protected void onPostExecute(String data)
        {
            super.onPostExecute(data);
            hideProgress();
            // An empty or null body covers both a failed HTTP status and an exception in
            // doInBackground, and it ends the attempt with a toast.
            if (TextUtils.isEmpty(data))
            {
                showToast("交易失败！");
                return;
            }
            // Pingpp opens the payment and reports back through onActivityResult.
            Pingpp.createPayment(YiClassPayActivity.this, data, "YOUR_WX_APP_ID");
        }


        @Override
        protected String doInBackground(PayRequestInfo... params)
        {
            PayRequestInfo paymentRequest = params[0];
            // The request info is serialized with the activity's gson instance into the JSON body.
            String json = gson.toJson(paymentRequest);
            String result = null;
            try {
                // 在这里发起请求
                result = postJson(Cfg.getBaseUrl()+"index.php?m=Api&source=android&version=5.6&app=shouxiang&c=Ztm&a=index&c=Pingpp&m=ZTM", json);
            } catch (Exception e) {
                e.printStackTrace();
                hideProgress();
            }
            return result;
        }
    }

    /**
     * Posts the JSON synchronously, so it must run off the main thread as MyPayTask does. A
     * successful response returns the body text, any other status returns null, and I/O failures
     * are thrown to the caller.
     */
    private static String postJson(String url, String json) throws IOException
    {
        //创建请求实体
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, json);
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        OkHttpClient client = new OkHttpClient();
        Response response = client.newCall(request)
                .execute();
        return response.isSuccessful() ? response.body()
                .string() : null;
    }
}
