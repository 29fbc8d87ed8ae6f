/*
 * Binds CallActivity's view fields to views found under a source view and sends clicks on eleven
 * of them to the activity's single onViewClicked method. The constructor looks up each view by id,
 * casts it to the field's type and stores it in the activity. It also keeps every clickable view
 * in its own fields so unbind can later remove their listeners. unbind can run once only: it
 * clears the target reference first, so a second call throws.
 */
package com.fennotec.pontexlife.ui.aty.entranceguard;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennotec.pontexlife.R;

public class CallActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private CallActivity target;

  /**
   * Each clickable view is kept here so unbind can remove its listener; callInfoView and button
   * have no entry because they get no listener.
   */
  private View micViewRef;
  private View speakerViewRef;
  private View videoViewRef;
  private View snapshotViewRef;
  private View unlockViewRef;
  private View elevatorViewRef;
  private View answerViewRef;
  private View hangupViewRef;
  private View opendoorViewRef;
  private View hungupViewRef;
  private View speakerIconViewRef;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups fail.
   */
  public CallActivity_ViewBinding(CallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required, so a layout missing any of these ids makes the constructor throw
   * rather than leave a null field.
   */
  public CallActivity_ViewBinding(final CallActivity target, View source) {
    this.target = target;

    View view;
    target.callInfoView = Utils.findRequiredViewAsType(source, R.id.call_info, "field 'callInfoView'", TextView.class);
    // One lookup serves both the field and the click listener; the description names both, so an
    // error for a missing view says which field and method needed it.
    view = Utils.findRequiredView(source, R.id.btn_mic, "field 'btnMic' and method 'onViewClicked'");
    target.btnMic = Utils.castView(view, R.id.btn_mic, "field 'btnMic'", ToggleButton.class);
    micViewRef = view;
    // All listeners call the same onViewClicked, which must tell the controls apart by the clicked
    // view's id; the debouncing base drops clicks until the main thread has run its posted
    // re-enable, so a quick double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_speaker, "field 'btnSpeaker' and method 'onViewClicked'");
    target.btnSpeaker = Utils.castView(view, R.id.btn_speaker, "field 'btnSpeaker'", ToggleButton.class);
    speakerViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_switch_video, "field 'btnVideo' and method 'onViewClicked'");
    target.btnVideo = Utils.castView(view, R.id.btn_switch_video, "field 'btnVideo'", ToggleButton.class);
    videoViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_snapshot, "field 'btnSnapshot' and method 'onViewClicked'");
    target.btnSnapshot = Utils.castView(view, R.id.btn_snapshot, "field 'btnSnapshot'", Button.class);
    snapshotViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_unlock, "field 'btnUnlock' and method 'onViewClicked'");
    target.btnUnlock = Utils.castView(view, R.id.btn_unlock, "field 'btnUnlock'", Button.class);
    unlockViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_elevator, "field 'btnElevator' and method 'onViewClicked'");
    target.btnElevator = Utils.castView(view, R.id.btn_elevator, "field 'btnElevator'", Button.class);
    elevatorViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The view with id btn_answer is stored in the field btnReceive; the binding goes by id, not
    // by name.
    view = Utils.findRequiredView(source, R.id.btn_answer, "field 'btnReceive' and method 'onViewClicked'");
    target.btnReceive = Utils.castView(view, R.id.btn_answer, "field 'btnReceive'", Button.class);
    answerViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_hangup, "field 'btnHangup' and method 'onViewClicked'");
    target.btnHangup = Utils.castView(view, R.id.btn_hangup, "field 'btnHangup'", Button.class);
    hangupViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Bound without a click listener, so taps on it never reach onViewClicked through this class.
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", Button.class);
    view = Utils.findRequiredView(source, R.id.iv_opendoor, "field 'iv_opendoor' and method 'onViewClicked'");
    target.iv_opendoor = Utils.castView(view, R.id.iv_opendoor, "field 'iv_opendoor'", TextView.class);
    opendoorViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_hungup, "field 'iv_hungup' and method 'onViewClicked'");
    target.iv_hungup = Utils.castView(view, R.id.iv_hungup, "field 'iv_hungup'", ImageView.class);
    hungupViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_speaker, "field 'iv_speaker' and method 'onViewClicked'");
    target.iv_speaker = Utils.castView(view, R.id.iv_speaker, "field 'iv_speaker'", ImageView.class);
    speakerIconViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Order matters: target is read and nulled first, so a second call throws IllegalStateException
   * before it touches any view.
   */
  @Override
  public void unbind() {
    CallActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no view references from this binding.
    target.callInfoView = null;
    target.btnMic = null;
    target.btnSpeaker = null;
    target.btnVideo = null;
    target.btnSnapshot = null;
    target.btnUnlock = null;
    target.btnElevator = null;
    target.btnReceive = null;
    target.btnHangup = null;
    target.button = null;
    target.iv_opendoor = null;
    target.iv_hungup = null;
    target.iv_speaker = null;

    // Each listener holds the activity, so removing it stops the views from keeping the activity
    // reachable; the stored references are then dropped too.
    micViewRef.setOnClickListener(null);
    micViewRef = null;
    speakerViewRef.setOnClickListener(null);
    speakerViewRef = null;
    videoViewRef.setOnClickListener(null);
    videoViewRef = null;
    snapshotViewRef.setOnClickListener(null);
    snapshotViewRef = null;
    unlockViewRef.setOnClickListener(null);
    unlockViewRef = null;
    elevatorViewRef.setOnClickListener(null);
    elevatorViewRef = null;
    answerViewRef.setOnClickListener(null);
    answerViewRef = null;
    hangupViewRef.setOnClickListener(null);
    hangupViewRef = null;
    opendoorViewRef.setOnClickListener(null);
    opendoorViewRef = null;
    hungupViewRef.setOnClickListener(null);
    hungupViewRef = null;
    speakerIconViewRef.setOnClickListener(null);
    speakerIconViewRef = null;
  }
}
