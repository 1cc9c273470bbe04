/*
 * Connects an UpdateBirthday screen to its layout. The constructor looks up three required views
 * and stores them in the target's fields, and it sends the enter view's clicks through a
 * debouncing listener to target.onEnterClick. unbind reverses this: it nulls those fields,
 * detaches the listener and drops the target, so a second call finds no target and throws.
 */
package com.alrilia.ylx.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.alrilia.ylx.R;
import com.alrilia.ylx.view.MySwitch;
import com.alrilia.ylx.view.PublishInteractionbaView;

public class UpdateBirthday$$ViewBinder<T extends UpdateBirthday> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends UpdateBirthday> implements Unbinder {
    protected T target;

    /**
     * Kept here rather than on the target so unbind can remove the click listener it installed.
     */
    private View publishInteractionbaEnterView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.publishInteractionbaSex = finder.findRequiredViewAsType(source, R.id.publish_interactionba_sex, "field 'publishInteractionbaSex'", MySwitch.class);
      target.publishInteractionbaSr = finder.findRequiredViewAsType(source, R.id.publish_interactionba_sr, "field 'publishInteractionbaSr'", PublishInteractionbaView.class);
      target.publishInteractionbaCsd = finder.findRequiredViewAsType(source, R.id.publish_interactionba_csd, "field 'publishInteractionbaCsd'", PublishInteractionbaView.class);
      publishInteractionbaEnterView = finder.findRequiredView(source, R.id.publish_interactionba_enter, "method 'onEnterClick'");
      publishInteractionbaEnterView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onEnterClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a repeated call fails instead of silently doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.publishInteractionbaSex = null;
      target.publishInteractionbaSr = null;
      target.publishInteractionbaCsd = null;

      publishInteractionbaEnterView.setOnClickListener(null);
      publishInteractionbaEnterView = null;

      this.target = null;
    }
  }
}
