/*
 * Wires the activity's views and click handlers and later releases them. bind looks up each
 * required view by id, casts it into the matching activity field and, for the clickable views,
 * attaches a debounced listener that forwards to an activity method. The unbinder it returns keeps
 * the clickable views so that a single unbind call can detach the listeners and null every field
 * it set.
 */
package com.renvetix.y.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renvetix.klic.R;

public class ChangeKeyPasswordActivity$$ViewBinder<T extends com.renvetix.y.activity.ChangeKeyPasswordActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is made first so each clickable view can be recorded in it as it is bound,
    // because unbindViews later needs those views to clear their listeners.
    BindingUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the description string instead of returning null, so a layout
    // missing this id stops binding here; the string names both the field and the method tied to
    // the view.
    view = finder.findRequiredView(source, R.id.tv_user, "field 'tvUser' and method 'onTvUserClicked'");
    target.tvUser = finder.castView(view, R.id.tv_user, "field 'tvUser'");
    unbinder.tvUserView = view;
    // DebouncingOnClickListener drops clicks that come too close together, so a rapid double tap
    // calls the activity method once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvUserClicked();
      }
    });
    // These four digit displays only need field binding, so they get no listener and no entry in
    // the unbinder.
    target.titleBarText = finder.castView(finder.findRequiredView(source, R.id.title_bar_text, "field 'titleBarText'"), R.id.title_bar_text, "field 'titleBarText'");
    target.txt_key_password_1 = finder.castView(finder.findRequiredView(source, R.id.txt_key_password_1, "field 'txt_key_password_1'"), R.id.txt_key_password_1, "field 'txt_key_password_1'");
    target.txt_key_password_2 = finder.castView(finder.findRequiredView(source, R.id.txt_key_password_2, "field 'txt_key_password_2'"), R.id.txt_key_password_2, "field 'txt_key_password_2'");
    target.txt_key_password_3 = finder.castView(finder.findRequiredView(source, R.id.txt_key_password_3, "field 'txt_key_password_3'"), R.id.txt_key_password_3, "field 'txt_key_password_3'");
    target.txt_key_password_4 = finder.castView(finder.findRequiredView(source, R.id.txt_key_password_4, "field 'txt_key_password_4'"), R.id.txt_key_password_4, "field 'txt_key_password_4'");
    view = finder.findRequiredView(source, R.id.bt_commit, "field 'btCommit' and method 'onBtCommit'");
    target.btCommit = finder.castView(view, R.id.bt_commit, "field 'btCommit'");
    unbinder.commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtCommit();
      }
    });
    // All four digit buttons forward to the same handler and pass the clicked view, which
    // onPasswordChange uses to tell them apart by id.
    view = finder.findRequiredView(source, R.id.btn_set_password_1, "field 'btn_set_password_1' and method 'onPasswordChange'");
    target.btn_set_password_1 = finder.castView(view, R.id.btn_set_password_1, "field 'btn_set_password_1'");
    unbinder.password1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPasswordChange(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_set_password_2, "field 'btn_set_password_2' and method 'onPasswordChange'");
    target.btn_set_password_2 = finder.castView(view, R.id.btn_set_password_2, "field 'btn_set_password_2'");
    unbinder.password2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPasswordChange(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_set_password_3, "field 'btn_set_password_3' and method 'onPasswordChange'");
    target.btn_set_password_3 = finder.castView(view, R.id.btn_set_password_3, "field 'btn_set_password_3'");
    unbinder.password3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPasswordChange(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_set_password_4, "field 'btn_set_password_4' and method 'onPasswordChange'");
    target.btn_set_password_4 = finder.castView(view, R.id.btn_set_password_4, "field 'btn_set_password_4'");
    unbinder.password4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPasswordChange(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_set_password_delete, "field 'btn_set_password_delete' and method 'onPasswordDelete'");
    target.btn_set_password_delete = finder.castView(view, R.id.btn_set_password_delete, "field 'btn_set_password_delete'");
    unbinder.deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPasswordDelete(p0);
      }
    });
    // The returned unbinder is the only handle that can undo these bindings.
    return unbinder;
  }

  /**
   * Subclasses can override this to supply their own unbinder; bind always goes through it.
   */
  protected BindingUnbinder<T> createUnbinder(T target) {
    return new BindingUnbinder<T>(target);
  }

  /**
   * Holds the bound activity and the views that received listeners; the activity reference doubles
   * as the marker of whether unbinding has already run.
   */
  protected static class BindingUnbinder<T extends com.renvetix.y.activity.ChangeKeyPasswordActivity> implements Unbinder {
    /**
     * Runs the clearing in the same order the views were bound; it relies on bind having set every
     * recorded view, so calling it on an unbinder that bind did not fill would hit null views.
     */
    protected void unbindViews(T target) {
      tvUserView.setOnClickListener(null);
      target.tvUser = null;
      target.titleBarText = null;
      target.txt_key_password_1 = null;
      target.txt_key_password_2 = null;
      target.txt_key_password_3 = null;
      target.txt_key_password_4 = null;
      commitView.setOnClickListener(null);
      target.btCommit = null;
      password1View.setOnClickListener(null);
      target.btn_set_password_1 = null;
      password2View.setOnClickListener(null);
      target.btn_set_password_2 = null;
      password3View.setOnClickListener(null);
      target.btn_set_password_3 = null;
      password4View.setOnClickListener(null);
      target.btn_set_password_4 = null;
      deleteView.setOnClickListener(null);
      target.btn_set_password_delete = null;
    }

    /**
     * Null once unbind has run.
     */
    private T boundActivity;

    /**
     * These package-level fields are filled by bind directly, one per view that has a click
     * listener.
     */
    View tvUserView;

    View commitView;

    View password1View;

    View password2View;

    View password3View;

    View password4View;

    View deleteView;

    protected BindingUnbinder(T target) {
      this.boundActivity = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because the first one already set the reference to null.
      if (boundActivity == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(boundActivity);
      // Clearing the reference after the views lets the activity be collected and marks the
      // bindings as gone.
      boundActivity = null;
    }
  }
}
