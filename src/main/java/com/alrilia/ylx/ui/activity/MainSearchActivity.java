/*
 * Search entry screen. On creation it inflates the layout, binds the views, requests tag data with
 * act=0 and fills the flexbox layout with the returned items. Typing updates the cancel label and
 * shows the clear icon only while the trimmed text is non-empty. The keyboard's done action opens
 * MainSearchMasterList with the typed text under "KEY". The clear icon empties the field, and the
 * cancel label closes the screen.
 */
package com.alrilia.ylx.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alrilia.ylx.R;
import com.alrilia.ylx.base.BaseActivity;
import com.alrilia.ylx.base.BaseBean;
import com.alrilia.ylx.bean.MainSearchBean;
import com.alrilia.ylx.callback.HttpCallback;
import com.alrilia.ylx.view.CustomTypefaceEditText;
import com.alrilia.ylx.view.CustomTypefaceTextView;
import com.alrilia.ylx.view.MyCustomToolbar;
import com.alrilia.ylx.view.MyFlexboxLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class MainSearchActivity extends BaseActivity {


    @BindView(R.id.my_flexbox_layout)
    MyFlexboxLayout myFlexboxLayout;
    @BindView(R.id.edit_text)
    CustomTypefaceEditText editText;
    @BindView(R.id.cancel_search)
    CustomTypefaceTextView cancelSearch;
    @BindView(R.id.iv_search_close)
    ImageView searchClear;


    /**
     * Runs on every text change, so the cancel label text and color are reset each time.
     * Whitespace-only input such as "  " trims to length 0 and hides the clear icon; INVISIBLE
     * keeps the icon's layout space, so the row does not shift.
     */
    @OnTextChanged(R.id.edit_text)
    public void onTextChange(CharSequence text, int start, int before, int count) {
        cancelSearch.setText("取消");
        cancelSearch.setTextColor(getResources().getColor(R.color.theme_gray_s));
        if (text.toString().trim().length() != 0) {
            //有内容时显示 x 图标
            searchClear.setVisibility(View.VISIBLE);
        } else {
            //无内容时隐藏 x 图标
            searchClear.setVisibility(View.INVISIBLE);
        }

    }
    /**
     * One handler serves both bound views and dispatches on the clicked view's id.
     */
    @OnClick({R.id.cancel_search, R.id.iv_search_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search_close:
                // Setting empty text fires onTextChange again, which hides the clear icon through
                // the length-0 branch.
                editText.setText("");
                break;
            case R.id.cancel_search:
                if (editText.getText().toString().trim().length() == 0) {
                    finish();
                } else {
                    finish();

                }
                break;
        }
    }


    @Override
    protected void initToolbar(MyCustomToolbar myCustomToolbar) {

    }

    @Override
    protected void onActivityCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.main_search_activity);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout. It must also come before getTagData and the listener setup, which use the bound
        // fields.
        ButterKnife.bind(this);
        getTagData();
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {//确定键
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only IME_ACTION_DONE with non-blank text is consumed. Blank text falls out of
                // the switch and returns false, so the keyboard's default handling still runs.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_DONE:
                        if (editText.getText().toString().trim().length() != 0) {
                            Intent intent = new Intent(mContext, MainSearchMasterList.class);
                            // The extra carries the untrimmed text, so surrounding spaces reach
                            // the next screen.
                            intent.putExtra("KEY", editText.getText().toString());
                            startActivity(intent);
                            return true;
                        }
                }
                return false;
            }
        });
    }

    private void getTagData() {
        Map<String,String> paramsMap =new HashMap<>();
        paramsMap.put("act","0");
        Call<BaseBean<List<MainSearchBean>>> call = apiService.getMainSearchData(paramsMap);
        executeHttpNoLoading(call, new HttpCallback() {
            @Override
            public void onSuccess(BaseBean result) {
                super.onSuccess(result);
                // The response data is cast to the list type without checking its elements, then
                // handed to the flexbox to build its items.
                List<MainSearchBean> listBean = (List) result.getData();
                myFlexboxLayout.createItems(listBean);
            }
        });
    }
}
