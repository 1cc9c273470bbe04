/*
 * Wires MineFragment's layout to its fields and click handlers, and later undoes that wiring. bind
 * creates an InnerUnbinder whose constructor looks up each required view in source, assigns it to
 * the fragment's field, and attaches a debounced listener that forwards taps to onClick or
 * onOrderClick. The caller must keep the returned unbinder so that unbind can run once the views
 * are no longer in use. unbind nulls the fragment's fields, detaches every listener it attached
 * and clears its own target, so a second call fails.
 */
package com.alrilia.ylx.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.alrilia.ylx.R;
import com.alrilia.ylx.view.CustomTypefaceTextView;

/**
 * Holds no state of its own: each call to bind builds a fresh InnerUnbinder, so each binding of a
 * view tree keeps its own set of view references to release.
 */
public class MineFragment$$ViewBinder<T extends MineFragment>
        implements ViewBinder<T> {
    /**
     * The unbinder is returned to the caller; dropping it leaves the listeners, and the fragment
     * they capture, attached to the views.
     */
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Simplest unbinder possible which resets target's fields to null
     *
     * @param <T> target class type
     */
    protected static class InnerUnbinder<T extends MineFragment> implements Unbinder {
        /**
         * Set to null as the last step of unbind; the null check at the start of unbind relies on
         * this to reject a repeated call.
         */
        protected T target;
        /**
         * Each *View field keeps the exact view a listener was attached to, so unbind can detach
         * it without another lookup. This includes five views the fragment has no field for: ywc,
         * mine_my_gz_layout, mine_my_sc_layout, go_my_info_update and mine_my_score_layout.
         */
        private View mineHeaderImageView;
        private View mineMyDdLayoutView;
        private View mineYeLayoutView;
        private View mineYhqLayoutView;
        private View mineMyTzView;
        private View mineMyYiClassLayoutView;
        private View mineMyDsInView;
        private View mineMyShareView;
        private View mineMyDsSayView;
        private View appTjView;
        private View mineVipView;
        private View ywcView;
        private View mineMyGzLayoutView;
        private View mineMyScLayoutView;
        private View goMyInfoUpdateView;
        private View mineMyScoreLayoutView;

        /**
         * Lookups run in declaration order and stop at the first id that source lacks: the
         * findRequired calls throw with the quoted description naming the field or method, and
         * assignments already made on target stay in place.
         */
        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            target.blurImg = finder.findRequiredViewAsType(source, R.id.blur_img, "field 'blurImg'", ImageView.class);
            // A view that needs both a field and a click handler is found once as a plain View,
            // then castView converts it to the field's declared type; the uncast view is kept in a
            // *View field for unbind.
            View view = finder.findRequiredView(source, R.id.mine_header_image, "field 'mineHeaderImage' and method 'onClick'");
            target.mineHeaderImage = finder.castView(view, R.id.mine_header_image, "field 'mineHeaderImage'");
            mineHeaderImageView = view;
            // The debounced listener turns a quick burst of taps into one call and passes the
            // tapped view, so the fragment's onClick can branch on its id.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            // A view bound only as a field is looked up and cast to the requested class in one
            // call; a view of another class fails with the quoted description.
            target.mineTrueName = finder.findRequiredViewAsType(source, R.id.mine_true_name, "field 'mineTrueName'", CustomTypefaceTextView.class);
            target.minePhone = finder.findRequiredViewAsType(source, R.id.mine_phone, "field 'minePhone'", CustomTypefaceTextView.class);
            target.mineMyScore = finder.findRequiredViewAsType(source, R.id.mine_my_score, "field 'mineMyScore'", CustomTypefaceTextView.class);
            target.mineMyDdTvNum = finder.findRequiredViewAsType(source, R.id.mine_my_dd_tv_num, "field 'mineMyDdTvNum'", CustomTypefaceTextView.class);
            // This row is routed to onOrderClick rather than onClick; that method has no case for
            // this id, so it opens the order list at position 3.
            view = finder.findRequiredView(source, R.id.mine_my_dd_layout, "field 'mineMyDdLayout' and method 'onOrderClick'");
            target.mineMyDdLayout = finder.castView(view, R.id.mine_my_dd_layout, "field 'mineMyDdLayout'");
            mineMyDdLayoutView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onOrderClick(p0);
                }
            });
            target.mineMyYeTvNum = finder.findRequiredViewAsType(source, R.id.mine_my_ye_tv_num, "field 'mineMyYeTvNum'", CustomTypefaceTextView.class);
            view = finder.findRequiredView(source, R.id.mine_ye_layout, "field 'mineYeLayout' and method 'onClick'");
            target.mineYeLayout = finder.castView(view, R.id.mine_ye_layout, "field 'mineYeLayout'");
            mineYeLayoutView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            target.mineYhqTvNum = finder.findRequiredViewAsType(source, R.id.mine_yhq_tv_num, "field 'mineYhqTvNum'", CustomTypefaceTextView.class);
            view = finder.findRequiredView(source, R.id.mine_yhq_layout, "field 'mineYhqLayout' and method 'onClick'");
            target.mineYhqLayout = finder.castView(view, R.id.mine_yhq_layout, "field 'mineYhqLayout'");
            mineYhqLayoutView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.mine_my_tz, "field 'mineMyTz' and method 'onClick'");
            target.mineMyTz = finder.castView(view, R.id.mine_my_tz, "field 'mineMyTz'");
            mineMyTzView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.mine_my_yi_class_layout, "field 'mineMyYiClassLayout' and method 'onClick'");
            target.mineMyYiClassLayout = finder.castView(view, R.id.mine_my_yi_class_layout, "field 'mineMyYiClassLayout'");
            mineMyYiClassLayoutView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            // mineMyDsInText is the label inside the first optional menu row; the row bound next
            // is the view that receives taps.
            target.mineMyDsInText = finder.findRequiredViewAsType(source, R.id.mine_my_ds_in_text, "field 'mineMyDsInText'", CustomTypefaceTextView.class);
            view = finder.findRequiredView(source, R.id.mine_my_ds_in, "field 'mineMyDsIn' and method 'onClick'");
            target.mineMyDsIn = finder.castView(view, R.id.mine_my_ds_in, "field 'mineMyDsIn'");
            mineMyDsInView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.mine_my_share, "field 'mineMyShare' and method 'onClick'");
            target.mineMyShare = finder.castView(view, R.id.mine_my_share, "field 'mineMyShare'");
            mineMyShareView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.mine_my_ds_say, "field 'mineMyDsSay' and method 'onClick'");
            target.mineMyDsSay = finder.castView(view, R.id.mine_my_ds_say, "field 'mineMyDsSay'");
            mineMyDsSayView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.app_tj, "field 'appTj' and method 'onClick'");
            target.appTj = finder.castView(view, R.id.app_tj, "field 'appTj'");
            appTjView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            target.tvVip = finder.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", CustomTypefaceTextView.class);
            view = finder.findRequiredView(source, R.id.mine_vip, "field 'mineVip' and method 'onClick'");
            target.mineVip = finder.castView(view, R.id.mine_vip, "field 'mineVip'");
            mineVipView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            target.appTjTv = finder.findRequiredViewAsType(source, R.id.app_tj_tv, "field 'appTjTv'", CustomTypefaceTextView.class);
            // ywc gets a click handler but no fragment field; onOrderClick maps this id to
            // position 2.
            view = finder.findRequiredView(source, R.id.ywc, "method 'onOrderClick'");
            ywcView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onOrderClick(p0);
                }
            });
            // This view and the next three only forward taps to onClick, so the reference kept
            // here is the only one the binding holds.
            view = finder.findRequiredView(source, R.id.mine_my_gz_layout, "method 'onClick'");
            mineMyGzLayoutView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.mine_my_sc_layout, "method 'onClick'");
            mineMyScLayoutView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.go_my_info_update, "method 'onClick'");
            goMyInfoUpdateView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.mine_my_score_layout, "method 'onClick'");
            mineMyScoreLayoutView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }

        /**
         * Releases the views in two passes: first the fields on target are nulled, then each
         * stored view has its listener removed and its reference dropped. Removing the listeners
         * matters because each one captures target, so a view that outlives the fragment would
         * otherwise keep the fragment reachable.
         */
        @Override
        public void unbind() {
            T target = this.target;
            // Fails fast on a second call, because a completed unbind leaves target null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");


            target.blurImg = null;
            target.mineHeaderImage = null;
            target.mineTrueName = null;
            target.minePhone = null;
            target.mineMyScore = null;
            target.mineMyDdTvNum = null;
            target.mineMyDdLayout = null;
            target.mineMyYeTvNum = null;
            target.mineYeLayout = null;
            target.mineYhqTvNum = null;
            target.mineYhqLayout = null;
            target.mineMyTz = null;
            target.mineMyYiClassLayout = null;
            target.mineMyDsInText = null;
            target.mineMyDsIn = null;
            target.mineMyShare = null;
            target.mineMyDsSay = null;
            target.appTj = null;
            target.tvVip = null;
            target.mineVip = null;
            target.appTjTv = null;

            // Each listener is removed before its view reference is dropped; clearing only the
            // reference would leave the debounced listener, and the fragment it calls, attached to
            // the view.
            mineHeaderImageView.setOnClickListener(null);
            mineHeaderImageView = null;
            mineMyDdLayoutView.setOnClickListener(null);
            mineMyDdLayoutView = null;
            mineYeLayoutView.setOnClickListener(null);
            mineYeLayoutView = null;
            mineYhqLayoutView.setOnClickListener(null);
            mineYhqLayoutView = null;
            mineMyTzView.setOnClickListener(null);
            mineMyTzView = null;
            mineMyYiClassLayoutView.setOnClickListener(null);
            mineMyYiClassLayoutView = null;
            mineMyDsInView.setOnClickListener(null);
            mineMyDsInView = null;
            mineMyShareView.setOnClickListener(null);
            mineMyShareView = null;
            mineMyDsSayView.setOnClickListener(null);
            mineMyDsSayView = null;
            appTjView.setOnClickListener(null);
            appTjView = null;
            mineVipView.setOnClickListener(null);
            mineVipView = null;
            ywcView.setOnClickListener(null);
            ywcView = null;
            mineMyGzLayoutView.setOnClickListener(null);
            mineMyGzLayoutView = null;
            mineMyScLayoutView.setOnClickListener(null);
            mineMyScLayoutView = null;
            goMyInfoUpdateView.setOnClickListener(null);
            goMyInfoUpdateView = null;
            mineMyScoreLayoutView.setOnClickListener(null);
            mineMyScoreLayoutView = null;

            // Cleared last, so the null check only reports "already cleared" after every field and
            // listener above has been released.
            this.target = null;
        }
    }
}
