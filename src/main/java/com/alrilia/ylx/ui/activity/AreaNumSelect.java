/*
 * Lets the user pick a country dialing code from a list fetched from the server and returns the
 * chosen code to the caller. The request carries the user's type, id and token. On success each
 * country becomes an inflated row, appended to area_layout, that shows the name and the code with
 * a leading plus sign.
 */
package com.alrilia.ylx.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.alrilia.ylx.R;
import com.alrilia.ylx.base.BaseActivity;
import com.alrilia.ylx.base.BaseBean;
import com.alrilia.ylx.bean.CountryBean;
import com.alrilia.ylx.callback.HttpCallback;
import com.alrilia.ylx.utils.UserHelp;
import com.alrilia.ylx.view.CustomTypefaceTextView;
import com.alrilia.ylx.view.MyCustomToolbar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class AreaNumSelect extends BaseActivity {


	private LinearLayout mLinearLayout;

	@Override
	protected void onActivityCreate(@Nullable Bundle savedInstanceState) {
		setContentView(R.layout.area);

		mLinearLayout = (LinearLayout) findViewById(R.id.area_layout);

		getSelectArea();

	}




	private void getSelectArea() {

		Map<String, String> map = new HashMap<>();

		map.put("utype", "" + UserHelp.getUtype());
		map.put("uid", UserHelp.getUid());
		map.put("token", UserHelp.getToken());
		Call<BaseBean<List<CountryBean>>> countryList = apiService.getCountryList(map);

		executeHttp(countryList, new HttpCallback<List<CountryBean>>() {

			@Override
			public void onSuccess(BaseBean<List<CountryBean>> object) {
				super.onSuccess(object);
				final List<CountryBean> list = object.getData();
				// A null or empty list only shows a toast, which leaves the screen with no rows to
				// pick from.
				if (list == null || list.size() == 0) {
					showToast("暂无数据！");
					return;
				}
				for (int i = 0; i < list.size(); i++) {
					// Inflating with a null parent means the root layout params from area_item are
					// not applied when the row is added.
					View view = LayoutInflater.from(AreaNumSelect.this).inflate(R.layout.area_item, null);
					View row = view.findViewById(R.id.dalu);


					// The index is copied into a final local, and the list is declared final, so
					// the click listener can read this row's country.
					final int finalI = i;
					row.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// The code is RESULT_CANCELED, so callers must read the "KEY" extra
							// rather than check for RESULT_OK.
							setResult(RESULT_CANCELED, new Intent().putExtra("KEY",list.get(finalI).getCode()));
							finish();

						}
					});

					CustomTypefaceTextView name = row.findViewById(R.id.name);
					CustomTypefaceTextView code = row.findViewById(R.id.code);
					name.setText(list.get(i).getName());
					// A code of 86 is shown as +86, while the returned extra carries the code
					// without the plus sign.
					code.setText("+" + list.get(i).getCode());

					mLinearLayout.addView(view);

				}

			}
		});
	}

	@Override
	protected void initToolbar(MyCustomToolbar toolbar) {
		toolbar.setTitle("选择地区");
	}

}
