/*
 * Wires a MasterClassChatActivity to its layout through ButterKnife and tears the wiring down
 * again. bind creates an InnerUnbinder. Its constructor looks up each required view by id and
 * assigns it to the matching activity field. For clickable views it attaches a debouncing listener
 * that calls a no-argument handler on the activity. The unbinder remembers every view it gave a
 * listener, including the shang, chat share and close views, which have no activity field. unbind
 * then clears those listeners, nulls the activity's fields and drops the target. Each bind pairs
 * with a single unbind; a second call throws.
 */
package com.alrilia.ylx.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.alrilia.ylx.R;
import com.alrilia.ylx.view.CommonRefreshView;
import com.alrilia.ylx.view.CustomTypefaceEditText;
import com.alrilia.ylx.view.CustomTypefaceTextView;
import com.alrilia.ylx.view.MyLYButton;

public class MasterClassChatActivity$$ViewBinder
        <T extends MasterClassChatActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * The private view fields exist only so unbind can remove the listeners set on them. target is
     * nulled last and acts as the bound flag.
     */
    protected static class InnerUnbinder<T extends MasterClassChatActivity> implements Unbinder {
        protected T target;

        private View recordingLayoutView;

        private View userChatButtonView;

        private View sendMessageLayoutView;

        private View userHeaderLayoutView;

        private View masterHeaderView;

        private View masterExtraView;

        private View shangView;

        private View chatShareView;

        private View closeView;


        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            View view;
            // Views that need no listener are fetched with one typed lookup. The quoted
            // description names the field in the error reported when the id is missing or the view
            // has the wrong type.
            target.bottomLayout = finder
                    .findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
            // recordingLayout is stored as a plain View with no cast, so the activity field only
            // needs the View type; userHeaderLayout below is handled the same way.
            view = finder.findRequiredView(source, R.id.recording_layout, "field 'recordingLayout' " +
                    "and method 'onRecordingLayoutClick'");
            target.recordingLayout = view;
            recordingLayoutView = view;
            // Each listener reaches the activity through the constructor's final target parameter,
            // not this.target. Nulling this.target therefore does not silence it; only clearing
            // the listener in unbind stops calls after unbinding.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onRecordingLayoutClick();
                }
            });
            target.myLYButton = finder.findRequiredViewAsType(source, R.id.my_ly_button,
                    "field 'myLYButton'", MyLYButton.class);
            target.mUserList = finder.findRequiredViewAsType(source, R.id.user_list,
                    "field 'mUserList'", RecyclerView.class);
            target.oneScrollView = finder.findRequiredViewAsType(source, R.id.one_scroll,
                    "field 'oneScrollView'", CommonRefreshView.class);
            target.twoScrollView = finder.findRequiredViewAsType(source, R.id.two_scroll,
                    "field 'twoScrollView'", CommonRefreshView.class);
            target.imageView = finder.findRequiredViewAsType(source, R.id.imageview,
                    "field 'imageView'", ImageView.class);
            target.rootView = finder.findRequiredViewAsType(source, R.id.rootView, "field " +
                    "'rootView'", RelativeLayout.class);
            target.masterClassChatEditText = finder.findRequiredViewAsType(source, R.id.master_class_chat_edittext, "field 'masterClassChatEditText'", CustomTypefaceEditText.class);
            target.userBottomMenuLayout = finder.findRequiredViewAsType(source, R.id.user_bottom_menu_layout, "field 'userBottomMenuLayout'", LinearLayout.class);
            // For views with a specific field type, findRequiredView fetches the view once and
            // castView converts it to that type. The same instance then serves both the field and
            // the listener registration.
            view = finder.findRequiredView(source, R.id.user_chat_button, "field 'userChatButton' and method 'onUserChatButtonClick'");
            target.userChatButton = finder.castView(view, R.id.user_chat_button, "field 'userChatButton'");
            userChatButtonView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onUserChatButtonClick();
                }
            });
            // The layout id zb_user_chat_tv differs from the field name userChat_tv, so renaming
            // either one means editing this line.
            target.userChat_tv = finder.findRequiredViewAsType(source, R.id.zb_user_chat_tv, "field 'userChat_tv'", TextView.class);
            view = finder.findRequiredView(source, R.id.send_message_layout, "field 'sendMessageLayout' and method 'onSendMessageClick'");
            target.sendMessageLayout = finder.castView(view, R.id.send_message_layout, "field 'sendMessageLayout'");
            sendMessageLayoutView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onSendMessageClick();
                }
            });
            target.userHeader = finder.findRequiredViewAsType(source, R.id.user_header, "field 'userHeader'", ImageView.class);
            view = finder.findRequiredView(source, R.id.user_header_layout, "field 'userHeaderLayout' and method 'onUserHeaderLayout'");
            target.userHeaderLayout = view;
            userHeaderLayoutView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onUserHeaderLayout();
                }
            });
            target.userHeaderName = finder.findRequiredViewAsType(source, R.id.userHeaderName, "field 'userHeaderName'", CustomTypefaceTextView.class);
            view = finder.findRequiredView(source, R.id.master_header, "field 'masterHeader' and method 'onMasterHeaderClick'");
            target.masterHeader = finder.castView(view, R.id.master_header, "field 'masterHeader'");
            masterHeaderView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onMasterHeaderClick();
                }
            });
            target.masterName = finder.findRequiredViewAsType(source, R.id.master_name, "field 'masterName'", CustomTypefaceTextView.class);
            target.lookNum = finder.findRequiredViewAsType(source, R.id.look_num, "field 'lookNum'", CustomTypefaceTextView.class);
            view = finder.findRequiredView(source, R.id.master_extra, "field 'masterExtra' and method 'onMasterExtra'");
            target.masterExtra = finder.castView(view, R.id.master_extra, "field 'masterExtra'");
            masterExtraView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onMasterExtra();
                }
            });
            // shang, chat_share and close are bound to handler methods only. Apart from the
            // layout, the activity holds no reference to them, so the binder keeps them here for
            // unbind.
            view = finder.findRequiredView(source, R.id.shang, "method 'onShangClick'");
            shangView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onShangClick();
                }
            });
            view = finder.findRequiredView(source, R.id.chat_share, "method 'onChatShare'");
            chatShareView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onChatShare();
                }
            });
            view = finder.findRequiredView(source, R.id.close, "method 'onClose'");
            closeView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClose();
                }
            });
        }

        @Override
        public void unbind() {
            // Reading this.target into a local lets the check and all the field clearing work on
            // one value.
            T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }

            // All 20 fields assigned in the constructor are cleared here, so the activity keeps no
            // references to its views after unbinding.
            target.bottomLayout = null;
            target.recordingLayout = null;
            target.myLYButton = null;
            target.mUserList = null;
            target.oneScrollView = null;
            target.twoScrollView = null;
            target.imageView = null;
            target.rootView = null;
            target.masterClassChatEditText = null;
            target.userBottomMenuLayout = null;
            target.userChatButton = null;
            target.userChat_tv = null;
            target.sendMessageLayout = null;
            target.userHeader = null;
            target.userHeaderLayout = null;
            target.userHeaderName = null;
            target.masterHeader = null;
            target.masterName = null;
            target.lookNum = null;
            target.masterExtra = null;


            // Nine listeners are removed, one for each view held above. Each removal is followed
            // by dropping the held reference.
            recordingLayoutView.setOnClickListener(null);
            recordingLayoutView = null;

            userChatButtonView.setOnClickListener(null);
            userChatButtonView = null;

            sendMessageLayoutView.setOnClickListener(null);
            sendMessageLayoutView = null;

            userHeaderLayoutView.setOnClickListener(null);
            userHeaderLayoutView = null;

            masterHeaderView.setOnClickListener(null);
            masterHeaderView = null;

            masterExtraView.setOnClickListener(null);
            masterExtraView = null;

            shangView.setOnClickListener(null);
            shangView = null;
            chatShareView.setOnClickListener(null);
            chatShareView = null;

            closeView.setOnClickListener(null);
            closeView = null;


            // Nulling target last means a repeated unbind hits the check at the top, rather than
            // failing on the view references already set to null above.
            this.target = null;
        }
    }
}
