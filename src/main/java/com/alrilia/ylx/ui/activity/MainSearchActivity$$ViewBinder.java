/*
 * Binds the search screen's views and callbacks onto a MainSearchActivity through ButterKnife, and
 * later undoes that binding. bind passes the Finder, target and source to InnerUnbinder. Its
 * constructor looks up each view by id, stores it in the activity's field, and attaches one text
 * watcher and two click listeners that call into the activity. The unbinder keeps its own
 * references to those views and to the watcher, so unbind can detach exactly what was attached.
 * Each bind pairs with a single unbind.
 */
package com.alrilia.ylx.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.alrilia.ylx.R;
import com.alrilia.ylx.view.CustomTypefaceEditText;
import com.alrilia.ylx.view.CustomTypefaceTextView;
import com.alrilia.ylx.view.MyFlexboxLayout;

public class MainSearchActivity$$ViewBinder<T extends MainSearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target plus the views that got listeners; target also serves as the "still bound"
   * flag that unbind checks.
   */
  protected static class InnerUnbinder<T extends MainSearchActivity> implements Unbinder {
    protected T target;

    private View editTextView;

    private TextWatcher editTextWatcher;

    private View cancelSearchView;

    private View searchCloseView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.myFlexboxLayout = finder.findRequiredViewAsType(source, R.id.my_flexbox_layout, "field 'myFlexboxLayout'", MyFlexboxLayout.class);
      view = finder.findRequiredView(source, R.id.edit_text, "field 'editText' and method 'onTextChange'");
      target.editText = finder.castView(view, R.id.edit_text, "field 'editText'");
      editTextView = view;
      // Only onTextChanged forwards to the activity; the before and after callbacks are empty. The
      // activity therefore sees every edit, including programmatic setText calls.
      editTextWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
          target.onTextChange(s, start, before, count
          );
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
      };
      ((TextView) view).addTextChangedListener(editTextWatcher);
      view = finder.findRequiredView(source, R.id.cancel_search, "field 'cancelSearch' and method 'onClick'");
      target.cancelSearch = finder.castView(view, R.id.cancel_search, "field 'cancelSearch'");
      cancelSearchView = view;
      // Both click views forward to the same target.onClick, which tells them apart by view id;
      // the debouncing listener drops rapid repeat clicks.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_search_close, "field 'searchClear' and method 'onClick'");
      target.searchClear = finder.castView(view, R.id.iv_search_close, "field 'searchClear'");
      searchCloseView = view;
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
      // A second unbind finds target null and throws, instead of failing later on view fields that
      // are already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.myFlexboxLayout = null;
      target.editText = null;
      target.cancelSearch = null;
      target.searchClear = null;

      ((TextView) editTextView).removeTextChangedListener(editTextWatcher);
      editTextWatcher = null;
      editTextView = null;

      cancelSearchView.setOnClickListener(null);
      cancelSearchView = null;
      searchCloseView.setOnClickListener(null);
      searchCloseView = null;

      this.target = null;
    }
  }
}
