/*
 * Binds ChatActivity's send button field and routes its debounced taps to onSendContentClick,
 * keeping the view so that unbind can remove the listener. A second unbind throws.
 */
package com.alrilia.ylx.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.alrilia.ylx.R;

public class ChatActivity$$ViewBinder<T extends ChatActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends ChatActivity> implements Unbinder {
        protected T target;

        private View sendContentView;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            View view;
            // The lookup fails if send_content is missing under source, and the quoted text names
            // the field and method in that failure.
            view = finder.findRequiredView(source, R.id.send_content, "field 'sendContent' and method 'onSendContentClick'");
            target.sendContent = finder.castView(view, R.id.send_content, "field 'sendContent'");
            sendContentView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    // The clicked view is not passed on, because onSendContentClick takes no
                    // argument.
                    target.onSendContentClick();
                }
            });
        }

        @Override
        public void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.sendContent = null;

            sendContentView.setOnClickListener(null);
            sendContentView = null;

            this.target = null;
        }
    }
}
