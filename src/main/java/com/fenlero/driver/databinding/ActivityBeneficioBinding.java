/*
 * View binding for the activity_beneficio layout: it holds the LinearLayout root, five
 * MaterialButtons and a Toolbar. inflate builds the view tree and hands it to bind, which looks up
 * each child by id in a fixed order and builds the binding only when all six are found. The first
 * absent id stops the lookups and raises a NullPointerException naming that resource, so a layout
 * change that drops one of these views fails at binding time rather than later.
 */
package com.fenlero.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlero.driver.R;
import com.google.android.material.button.MaterialButton;

/** Adapter class for ViewBinding of {@code R.layout.activity_beneficio} */
public final class ActivityBeneficioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton abBtnAdelantoEspecial;

  @NonNull
  public final MaterialButton abBtnAdelantoEspecialAtu;

  @NonNull
  public final MaterialButton abBtnAdelantoSemanal;

  @NonNull
  public final MaterialButton abBtnPexPostPago;

  @NonNull
  public final MaterialButton abBtnServicioContable;

  @NonNull
  public final Toolbar abToolbar;

  private ActivityBeneficioBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton abBtnAdelantoEspecial,
      @NonNull MaterialButton abBtnAdelantoEspecialAtu,
      @NonNull MaterialButton abBtnAdelantoSemanal,
      @NonNull MaterialButton abBtnPexPostPago,
      @NonNull MaterialButton abBtnServicioContable,
      @NonNull Toolbar abToolbar) {
    this.rootView = rootView;
    this.abBtnAdelantoEspecial = abBtnAdelantoEspecial;
    this.abBtnAdelantoEspecialAtu = abBtnAdelantoEspecialAtu;
    this.abBtnAdelantoSemanal = abBtnAdelantoSemanal;
    this.abBtnPexPostPago = abBtnPexPostPago;
    this.abBtnServicioContable = abBtnServicioContable;
    this.abToolbar = abToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBeneficioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBeneficioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the returned root is the layout itself, which bind
    // needs; attaching, if asked, happens next by hand.
    View root = inflater.inflate(R.layout.activity_beneficio, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBeneficioBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id just tried, which
    // the code after the block reports.
    missingId: {
      // The lookup order sets which id is reported: if both this button and ab_toolbar are absent,
      // the message names ab_btnAdelantoEspecial.
      id = R.id.ab_btnAdelantoEspecial;
      MaterialButton abBtnAdelantoEspecial = ViewBindings.findChildViewById(rootView, id);
      if (abBtnAdelantoEspecial == null) {
        break missingId;
      }

      id = R.id.ab_btnAdelantoEspecialAtu;
      MaterialButton abBtnAdelantoEspecialAtu = ViewBindings.findChildViewById(rootView, id);
      if (abBtnAdelantoEspecialAtu == null) {
        break missingId;
      }

      id = R.id.ab_btnAdelantoSemanal;
      MaterialButton abBtnAdelantoSemanal = ViewBindings.findChildViewById(rootView, id);
      if (abBtnAdelantoSemanal == null) {
        break missingId;
      }

      id = R.id.ab_btnPexPostPago;
      MaterialButton abBtnPexPostPago = ViewBindings.findChildViewById(rootView, id);
      if (abBtnPexPostPago == null) {
        break missingId;
      }

      id = R.id.ab_btnServicioContable;
      MaterialButton abBtnServicioContable = ViewBindings.findChildViewById(rootView, id);
      if (abBtnServicioContable == null) {
        break missingId;
      }

      id = R.id.ab_toolbar;
      Toolbar abToolbar = ViewBindings.findChildViewById(rootView, id);
      if (abToolbar == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityBeneficioBinding((LinearLayout) rootView, abBtnAdelantoEspecial, abBtnAdelantoEspecialAtu, abBtnAdelantoSemanal, abBtnPexPostPago, abBtnServicioContable, abToolbar);
    }
    // getResourceName turns the numeric id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
