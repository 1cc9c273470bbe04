/*
 * Connects the views of YiClassPayActivity's layout to its fields and click handler. bind creates
 * an InnerUnbinder whose constructor looks up each required view in source, assigns it to the
 * target, and attaches a debounced listener to five clickable views, all forwarding to
 * target.onClick. The unbinder keeps its own references to those clickable views so that unbind
 * can detach their listeners after clearing the target's fields; unbind works only once.
 */
package com.alrilia.ylx.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.alrilia.ylx.R;
import com.alrilia.ylx.view.CustomTypefaceTextView;

/**
 * Binds YiClassPayActivity's views and routes its five clickable rows to onClick(View).
 */
public class YiClassPayActivity$$ViewBinder<T extends YiClassPayActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // All the work happens in the InnerUnbinder constructor; the returned object is what later
        // undoes it.
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Holds the target and the clickable views for the lifetime of one binding.
     */
    protected static class InnerUnbinder<T extends YiClassPayActivity> implements Unbinder {
        /**
         * Null once unbind has run, which is how a second unbind is detected.
         */
        protected T target;

        /**
         * Kept here because two of these views, the Alipay and WeChat rows, have no target field,
         * yet their listeners must still be removed on unbind.
         */
        private View payUseYeLayoutView;
        private View payUseZfbLayoutView;
        private View payUseWxLayoutView;
        private View payEnterView;
        private View payUseYhqLayoutView;

        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            // Reused for each clickable view so its listener can be set after the lookup.
            View view;
            // Each required lookup fails with an exception naming the field if the id is missing
            // from source, so the layout must contain every id below.
            target.nickName = finder.findRequiredViewAsType(source, R.id.nickName, "field 'nickName'", CustomTypefaceTextView.class);
            target.payHeader = finder.findRequiredViewAsType(source, R.id.pay_header, "field 'payHeader'", ImageView.class);
            target.payDdh = finder.findRequiredViewAsType(source, R.id.pay_ddh, "field 'payDdh'", CustomTypefaceTextView.class);
            target.payDDName = finder.findRequiredViewAsType(source, R.id.pay_dd_name, "field 'payDDName'", CustomTypefaceTextView.class);
            target.payZje = finder.findRequiredViewAsType(source, R.id.pay_zje, "field 'payZje'", CustomTypefaceTextView.class);
            // Looked up without a type, so these targets are plain View fields.
            target.payUseYhqSelectImage = finder.findRequiredView(source, R.id.pay_use_yhq_select_image, "field 'payUseYhqSelectImage'");
            target.payUseYhqTv = finder.findRequiredViewAsType(source, R.id.pay_use_yhq_tv, "field 'payUseYhqTv'", CustomTypefaceTextView.class);
            target.payUseYeSelectText = finder.findRequiredViewAsType(source, R.id.pay_use_ye_select_text, "field 'payUseYeSelectText'", CustomTypefaceTextView.class);
            target.payUseYeSelectImage = finder.findRequiredView(source, R.id.pay_use_ye_select_image, "field 'payUseYeSelectImage'");
            target.payUseWxImage = finder.findRequiredView(source, R.id.pay_use_wx_select, "field 'payUseWxImage'");
            target.payUseZfbImage = finder.findRequiredView(source, R.id.pay_use_zfb_image, "field 'payUseZfbImage'");
            // The description names both the field and the method, so a missing view reports both
            // uses.
            view = finder.findRequiredView(source, R.id.pay_enter, "field 'payEnter' and method 'onClick'");
            target.payEnter = finder.castView(view, R.id.pay_enter, "field 'payEnter'");
            payEnterView = view;
            // Debounced, so a fast double tap calls onClick only once; all five views share
            // target.onClick, which receives the clicked view and must tell them apart from it.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            target.ordersSuccess = finder.findRequiredViewAsType(source, R.id.orders_success, "field 'ordersSuccess'", CustomTypefaceTextView.class);
            view = finder.findRequiredView(source, R.id.pay_use_ye_layout, "field 'payUseYeLayout' and method 'onClick'");
            target.payUseYeLayout = finder.castView(view, R.id.pay_use_ye_layout, "field 'payUseYeLayout'");
            payUseYeLayoutView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.pay_use_yhq_layout, "field 'payUseYhqLayout' and method 'onClick'");
            target.payUseYhqLayout = finder.castView(view, R.id.pay_use_yhq_layout, "field 'payUseYhqLayout'");
            payUseYhqLayoutView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            // Only a click handler here: this row has no field on the target, just the saved view
            // reference.
            view = finder.findRequiredView(source, R.id.pay_use_zfb_layout, "method 'onClick'");
            payUseZfbLayoutView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.pay_use_wx_layout, "method 'onClick'");
            payUseWxLayoutView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind throws instead of clearing views that were already released.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // Nulling the target's fields lets the activity drop its views; any use of them after
            // unbind finds null.
            target.nickName = null;
            target.payHeader = null;
            target.payDdh = null;
            target.payDDName = null;
            target.payZje = null;
            target.payUseYhqSelectImage = null;
            target.payUseYhqTv = null;
            target.payUseYeSelectText = null;
            target.payUseYeSelectImage = null;
            target.payUseWxImage = null;
            target.payUseZfbImage = null;
            target.payEnter = null;
            target.ordersSuccess = null;
            target.payUseYeLayout = null;
            target.payUseYhqLayout = null;

            // Each listener is detached before the reference is dropped, so the views no longer
            // call back into the target.
            payUseYeLayoutView.setOnClickListener(null);
            payUseYeLayoutView = null;
            payUseZfbLayoutView.setOnClickListener(null);
            payUseZfbLayoutView = null;
            payUseWxLayoutView.setOnClickListener(null);
            payUseWxLayoutView = null;
            payEnterView.setOnClickListener(null);
            payEnterView = null;
            payUseYhqLayoutView.setOnClickListener(null);
            payUseYhqLayoutView = null;

            // Cleared last; this is what makes a repeated unbind fail the check above.
            this.target = null;
        }
    }
}
