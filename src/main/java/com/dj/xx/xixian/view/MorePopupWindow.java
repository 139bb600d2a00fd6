/*
 * Popup that sizes itself to its content, closes on outside touches and takes focus. It inflates a
 * layout with three text entries and handles their clicks through its own onClick, which is wired
 * to all three.
 */
package com.dj.xx.xixian.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dj.xx.R;
import com.dj.xx.xixian.App;

/**
 * 自定义PopupWindow
 */

public class MorePopupWindow extends PopupWindow implements View.OnClickListener {

    private String departid;
    private TextView poor_family;
    private TextView daily;
    private TextView progress;
    private Context context;

    public MorePopupWindow(Context context, String departid) {
        super(context);
        this.context = context;
        this.departid = departid;
        //初始化PopupWindow的部分属性
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
        // A background drawable is set as well; on older Android versions a PopupWindow dismisses
        // on outside touches only when it has one.
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#D33D3C")));

        //设置PopupWindow的布局
        View contentView = LayoutInflater.from(context).inflate(R.layout.item_more_popwindow, null, false);
        poor_family = contentView.findViewById(R.id.tv_poor_family);
        daily = contentView.findViewById(R.id.tv_anti_poverty_daily);
        progress = contentView.findViewById(R.id.tv_anti_poverty_progress);
        // All three entries share this popup as their listener, and onClick tells them apart by
        // view id.
        poor_family.setOnClickListener(this);
        daily.setOnClickListener(this);
        progress.setOnClickListener(this);
        setContentView(contentView);
    }


    @Override
    public void onClick(View v) {
        // Only the daily and progress entries have cases. Any other id, tv_poor_family included,
        // takes the default branch and does nothing.
        switch (v.getId()) {
            case R.id.tv_anti_poverty_daily:
                // The toast is shown through the App singleton, and dismiss is not called, so the
                // popup stays open.
                App.me().toast("点击了日志");
                break;
            case R.id.tv_anti_poverty_progress:
                App.me().toast("点击了进度");
                break;
            default:
                break;
        }
    }
}
