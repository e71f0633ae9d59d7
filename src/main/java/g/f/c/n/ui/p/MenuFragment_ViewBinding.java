/*
 * Connects MenuFragment to its inflated layout. The constructor looks up five rows by id, stores
 * the join and record rows into the fragment's fields, keeps every row for cleanup and gives each
 * a debounced listener that calls the matching fragment handler. unbind undoes all of this and may
 * be called only once per binding.
 */
package g.f.c.n.ui.p;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import online.gamefusion.play.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import strings.StringDecoder;

public class MenuFragment_ViewBinding implements Unbinder {
  public MenuFragment target;

  public View joinBtn;

  public View recordBtn;

  public View privacyBtn;

  public View userBtn;

  public View contactBtn;

  public MenuFragment_ViewBinding(final MenuFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, using the decoded text in its
    // error message; castView likewise fails if the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.setting_join_btn, StringDecoder.decode("", ""));
    target.joinLayout = Utils.castView(view, R.id.setting_join_btn, StringDecoder.decode("", ""), LinearLayout.class);
    joinBtn = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onJoinClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_record_btn, StringDecoder.decode("", ""));
    target.recordLayout = Utils.castView(view, R.id.setting_record_btn, StringDecoder.decode("", ""), LinearLayout.class);
    recordBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRecordClicked();
      }
    });
    // The privacy, user and contact rows only get listeners; the fragment has no fields for them.
    view = Utils.findRequiredView(source, R.id.setting_privacy_btn, StringDecoder.decode("", ""));
    privacyBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPrivacyClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_user_btn, StringDecoder.decode("", ""));
    userBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_contact_btn, StringDecoder.decode("", ""));
    contactBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onContactClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MenuFragment target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException(StringDecoder.decode("", ""));
    this.target = null;

    // The fragment's fields are nulled so it no longer holds these views after unbind.
    target.joinLayout = null;
    target.recordLayout = null;

    joinBtn.setOnClickListener(null);
    joinBtn = null;
    recordBtn.setOnClickListener(null);
    recordBtn = null;
    privacyBtn.setOnClickListener(null);
    privacyBtn = null;
    userBtn.setOnClickListener(null);
    userBtn = null;
    contactBtn.setOnClickListener(null);
    contactBtn = null;
  }
}
