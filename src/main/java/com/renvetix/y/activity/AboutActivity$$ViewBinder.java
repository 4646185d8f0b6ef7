/*
 * Connects AboutActivity's annotated fields to views found in a source, and wires the click on
 * tv_user. bind looks up each required view by id, casts it to its field type, and returns an
 * unbinder that later clears those fields and that click listener. The unbinder keeps a reference
 * to the activity until unbind is called once.
 */
package com.renvetix.y.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renvetix.klic.R;
import com.renvetix.core.utils.FontTextView;

// Generated code from Butter Knife. Do not modify!
public class AboutActivity$$ViewBinder<T extends AboutActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is missing from the layout, and the description names the
    // field and method in that failure.
    view = finder.findRequiredView(source, R.id.tv_user, "field 'tvUser' and method 'setTvUser'");
    target.tvUser = finder.castView(view, R.id.tv_user, "field 'tvUser'");
    // rootView holds the tv_user view itself, kept only so unbindViews can remove its click
    // listener.
    unbinder.rootView = view;
    // DebouncingOnClickListener drops taps that arrive before the current one has been handled, so
    // rapid taps call setTvUser once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.setTvUser();
      }
    });
    target.titleBarText = finder.castView(finder.findRequiredView(source, R.id.title_bar_text, "field 'titleBarText'"), R.id.title_bar_text, "field 'titleBarText'");
    target.tvMore = finder.castView(finder.findRequiredView(source, R.id.tv_more, "field 'tvMore'"), R.id.tv_more, "field 'tvMore'");
    target.tvVersion = finder.castView(finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion'"), R.id.tv_version, "field 'tvVersion'");
    target.tvGzh = finder.castView(finder.findRequiredView(source, R.id.tv_gzh, "field 'tvGzh'"), R.id.tv_gzh, "field 'tvGzh'");
    target.tvPhone = finder.castView(finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'"), R.id.tv_phone, "field 'tvPhone'");
    target.tvEmil = finder.castView(finder.findRequiredView(source, R.id.tv_emil, "field 'tvEmil'"), R.id.tv_emil, "field 'tvEmil'");
    target.tvGw = finder.castView(finder.findRequiredView(source, R.id.tv_gw, "field 'tvGw'"), R.id.tv_gw, "field 'tvGw'");
    target.tvCompany = finder.castView(finder.findRequiredView(source, R.id.tv_company, "field 'tvCompany'"), R.id.tv_company, "field 'tvCompany'");
    return unbinder;
  }

  /**
   * A subclass can override this to return an unbinder that also clears its own fields.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  protected static class ViewUnbinder<T extends AboutActivity> implements Unbinder {
    private T target;

    View rootView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    protected void unbindViews(T target) {
      rootView.setOnClickListener(null);
      target.tvUser = null;
      target.titleBarText = null;
      target.tvMore = null;
      target.tvVersion = null;
      target.tvGzh = null;
      target.tvPhone = null;
      target.tvEmil = null;
      target.tvGw = null;
      target.tvCompany = null;
    }

    @Override public final void unbind() {
      T target = this.target;
      // A second unbind call throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      this.target = null;
    }
  }
}
