/*
 * Lets the user edit an order's sex, birth date and birthplace. The current values come from the
 * serialized order in the intent extra "KEY", and the screen closes with a toast if the order id
 * or any of these values is missing. A switch, a date picker and a province/city picker each write
 * their choice into the matching string field. The enter button posts those fields with the user's
 * uid and token and finishes on success.
 */
package com.alrilia.ylx.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.alrilia.ylx.R;
import com.alrilia.ylx.base.BaseActivity;
import com.alrilia.ylx.base.BaseBean;
import com.alrilia.ylx.bean.DBRegion;
import com.alrilia.ylx.bean.QuickAccessBean;
import com.alrilia.ylx.callback.HttpCallback;
import com.alrilia.ylx.utils.DBHelper;
import com.alrilia.ylx.utils.UserHelp;
import com.alrilia.ylx.utils.Utils;
import com.alrilia.ylx.view.MyCustomToolbar;
import com.alrilia.ylx.view.MySwitch;
import com.alrilia.ylx.view.PublishInteractionbaView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class UpdateBirthday extends BaseActivity
{
    @BindView(R.id.publish_interactionba_sex) MySwitch publishInteractionbaSex;
    @BindView(R.id.publish_interactionba_sr) PublishInteractionbaView publishInteractionbaSr;
    @BindView(R.id.publish_interactionba_csd) PublishInteractionbaView publishInteractionbaCsd;
    /**
     * Hold the values to submit; the listeners below overwrite them as the user edits.
     */
    private String sex=null;
    private String csdStr=null;
    private String birthday=null;
    private String doid=null;
    @Override
    protected void onActivityCreate(@Nullable Bundle savedInstanceState)
    {
        setContentView(R.layout.update_birthday);
        ButterKnife.bind(this);
        QuickAccessBean.Oinfo bean = (QuickAccessBean.Oinfo) getIntent().getSerializableExtra("KEY");
            sex = bean.getSex();
            csdStr = bean.getBirth_Address();
            birthday = bean.getBirthday();
            doid = bean.getDOID();
        // Each check returns right after finish() so the widgets below are never set up with a
        // missing value.
        if(doid==null)
        {
            showToast("返回数据异常，doid为空");
            finish();
            return;
        }
        if(sex==null)
        {
            showToast("返回数据异常，性别为空");
            finish();
            return;
        }
        if(csdStr==null)
        {
            showToast("返回数据异常，出生地为空");
            finish();
            return;
        }
        if(birthday==null)
        {
            showToast("返回数据异常，出生日期为空");
            finish();
            return;
        }
        Log.e("当前性别","当前性别 sex="+sex);
        initTimeSelect();
        initOptionSelect();
        // Sex "1" leaves the switch closed and any other value opens it, which matches the
        // listener below where open stores "2" and close stores "1".
        if(!("1").equals(sex))
        publishInteractionbaSex.open(300);
        publishInteractionbaSex.setOnSliderListener(new MySwitch.OnSliderListener()
        {
            @Override
            public void onOpen()
            {
                sex = "2";
            }

            @Override
            public void onClose()
            {
                sex = "1";
            }
        });
        publishInteractionbaSr.setText(birthday);
        publishInteractionbaCsd.setText(csdStr);
        // pvTime and csd are built by the two init calls above, so those calls must stay before
        // any click can reach these listeners.
        publishInteractionbaSr.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                showToast("修改生日");
                pvTime.show();
            }
        });
        publishInteractionbaCsd.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                showToast("修改出生地");
                csd.show();
            }
        });

    }

    @Override
    protected void initToolbar(MyCustomToolbar toolbar)
    {
        toolbar.setTitle("修改生日");
    }


    private TimePickerView pvTime;
    /**
     * Builds the birthday picker once; the null check makes repeated calls harmless. Its year
     * range runs from a hundred years before the current year up to the current year, and it
     * starts at the present moment.
     */
    private void initTimeSelect()
    {
        if (pvTime == null) {
            pvTime = new TimePickerView(this, TimePickerView.Type.ALL);
            Calendar calendar = Calendar.getInstance();
            pvTime.setRange(calendar.get(Calendar.YEAR) - 100,
                    calendar.get(Calendar.YEAR));
            pvTime.setTime(new Date());
            pvTime.setCyclic(false);
            pvTime.setCancelable(true);
            pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener()
            {
                @Override
                public void onTimeSelect(Date date) {
                    // The formatted string is both shown and kept for submission, so display and
                    // request match.
                    String time = Utils.getTimeByAll(date);
                    publishInteractionbaSr.setText(time);
                    birthday=time;
                }
            });
        }
    }

    private OptionsPickerView<DBRegion> csd;
    /**
     * Loads every province and, for each one, its cities, so citiesByProvince.get(i) holds the
     * cities of provinces.get(i). The picker's selected indices rely on this shared ordering.
     */
    private void initOptionSelect()
    {
        // The returned instance is unused; the call is made before the static DBHelper queries
        // below.
        DBHelper.getInstance(this);
        final ArrayList<DBRegion> provinces = DBHelper.getProvince();
        final ArrayList<ArrayList<DBRegion>> citiesByProvince = new ArrayList<>();
        for(int i=0;i<provinces.size();i++)
        {
            ArrayList<DBRegion> cities = DBHelper.getCitiesByRegionId(provinces.get(i).getRegionId());
            citiesByProvince.add(cities);
        }
        csd = new OptionsPickerView<>(this);
        csd.setPicker(provinces, citiesByProvince, true);
        csd.setCyclic(false);
        csd.setCancelable(true);
        csd.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener()
        {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3)
            {
                // options1 indexes both lists and options2 picks the city within that province, so
                // province 2 and city 0 display province 2's name, a space, then its first city;
                // options3 is unused with only two levels.
                String province = provinces.get(options1).getRegionName();
                String city = citiesByProvince.get(options1).get(options2).getRegionName();
                publishInteractionbaCsd.setText(province+" "+city);
                // Reading back the label keeps csdStr equal to exactly what is displayed.
                csdStr=publishInteractionbaCsd.getText();
            }
        });
    }

    @OnClick(R.id.publish_interactionba_enter)
    public void onEnterClick(View v)
    {
        Map<String,String> map=new HashMap<>();
        map.put("uid", UserHelp.getUid());
        map.put("token", UserHelp.getToken());
        map.put("birthday", birthday);
        map.put("doid", doid);
        map.put("sex", sex);
        map.put("address", csdStr);
        Call<BaseBean> call = apiService.updateBirthday(map);
        executeHttp(call, new HttpCallback()
        {
            @Override
            public void onSuccess(BaseBean baseBean)
            {
                super.onSuccess(baseBean);
                showToast("修改成功！");
                finish();
            }
        });
    }

}
