/*
 * Wires a MrzyScoreDialog's view fields and click handlers to the views found under a source, and
 * undoes that wiring later. The InnerUnbinder constructor does every lookup at once and keeps the
 * two clickable views so that unbind can detach their listeners. Both clickable views send taps to
 * the same target onClick, which tells them apart by view id.
 */
package com.alrilia.ylx.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.alrilia.ylx.R;
import com.alrilia.ylx.view.CustomTypefaceTextView;

public class MrzyScoreDialog$$ViewBinder<T extends MrzyScoreDialog> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Each call creates a new InnerUnbinder, so every binding has its own unbind state.
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends MrzyScoreDialog> implements Unbinder {
        protected T target;

        /**
         * Kept only so that unbind can remove this view's listener, because target.btnOK is
         * cleared separately.
         */
        private View btnOKView;

        private View closeView;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            View view;
            // Each findRequired lookup fails at bind time if the id is absent under source, and
            // the quoted text names the field in that failure.
            target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_Title, "field 'tvTitle'", TextView.class);
            target.ivBackgroundImage = finder.findRequiredViewAsType(source, R.id.iv_background_image, "field 'ivBackgroundImage'", ImageView.class);
            target.tvSummary = finder.findRequiredViewAsType(source, R.id.tv_summary, "field 'tvSummary'", TextView.class);
            target.tvDes1 = finder.findRequiredViewAsType(source, R.id.tvDes1, "field 'tvDes1'", TextView.class);
            target.tvAddCredit = finder.findRequiredViewAsType(source, R.id.tvAddCredit, "field 'tvAddCredit'", TextView.class);
            target.tvDes2 = finder.findRequiredViewAsType(source, R.id.tvDes2, "field 'tvDes2'", TextView.class);
            target.tvTotalCredit = finder.findRequiredViewAsType(source, R.id.tvTotalCredit, "field 'tvTotalCredit'", TextView.class);
            // The share view is found once as a plain View and then cast for the field, so the
            // same object receives the listener.
            view = finder.findRequiredView(source, R.id.tv_share, "field 'btnOK' and method 'onClick'");
            target.btnOK = finder.castView(view, R.id.tv_share, "field 'btnOK'");
            btnOKView = view;
            // DebouncingOnClickListener drops repeated taps that come in quick succession, so a
            // fast double tap reaches onClick once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
            view = finder.findRequiredView(source, R.id.close, "field 'close' and method 'onClick'");
            target.close = finder.castView(view, R.id.close, "field 'close'");
            closeView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind on the same binding throws here instead of touching views that are
            // already cleared.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.tvTitle = null;
            target.ivBackgroundImage = null;
            target.tvSummary = null;
            target.tvDes1 = null;
            target.tvAddCredit = null;
            target.tvDes2 = null;
            target.tvTotalCredit = null;
            target.btnOK = null;
            target.close = null;

            btnOKView.setOnClickListener(null);
            btnOKView = null;
            closeView.setOnClickListener(null);
            closeView = null;

            // Clearing target last marks this binding as spent for the check above.
            this.target = null;
        }
    }
}
