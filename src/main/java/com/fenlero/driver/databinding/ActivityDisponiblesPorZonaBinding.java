/*
 * View binding for the activity_disponibles_por_zona layout, holding its LinearLayout root, a
 * RecyclerView, five LinearLayout sections and a MaterialButton. Both inflate overloads end in
 * bind, which resolves the seven children by id one after another and constructs the binding only
 * after every lookup succeeds. A lookup that finds nothing ends the search at once and the method
 * throws a NullPointerException carrying that view's resource name, so no partly filled binding is
 * ever returned.
 */
package com.fenlero.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlero.driver.R;
import com.google.android.material.button.MaterialButton;

/** Adapter class for ViewBinding of {@code R.layout.activity_disponibles_por_zona} */
public final class ActivityDisponiblesPorZonaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields are final and set only by the private constructor, so a binding's views never change
   * after bind returns.
   */
  @NonNull
  public final RecyclerView adpzRcvZonas;

  @NonNull
  public final LinearLayout adpzViewKilometro;

  @NonNull
  public final LinearLayout adpzViewMensaje;

  @NonNull
  public final LinearLayout adpzViewMoviles;

  @NonNull
  public final LinearLayout adpzViewServicios;

  @NonNull
  public final LinearLayout adpzViewZona;

  @NonNull
  public final MaterialButton disponiblesBtnRefrescar;

  private ActivityDisponiblesPorZonaBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView adpzRcvZonas, @NonNull LinearLayout adpzViewKilometro,
      @NonNull LinearLayout adpzViewMensaje,
      @NonNull LinearLayout adpzViewMoviles,
      @NonNull LinearLayout adpzViewServicios,
      @NonNull LinearLayout adpzViewZona,
      @NonNull MaterialButton disponiblesBtnRefrescar) {
    this.rootView = rootView;
    this.adpzRcvZonas = adpzRcvZonas;
    this.adpzViewKilometro = adpzViewKilometro;
    this.adpzViewMensaje = adpzViewMensaje;
    this.adpzViewMoviles = adpzViewMoviles;
    this.adpzViewServicios = adpzViewServicios;
    this.adpzViewZona = adpzViewZona;
    this.disponiblesBtnRefrescar = disponiblesBtnRefrescar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDisponiblesPorZonaBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout parameters from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDisponiblesPorZonaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed on as false here and applied afterwards by addView, so the view
    // given to bind is always the inflated root.
    View root = inflater.inflate(R.layout.activity_disponibles_por_zona, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDisponiblesPorZonaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups run in this order and the first absent one decides the message: with both
      // adpz_rcvZonas and adpz_viewZona absent, adpz_rcvZonas is named.
      id = R.id.adpz_rcvZonas;
      RecyclerView adpzRcvZonas = ViewBindings.findChildViewById(rootView, id);
      if (adpzRcvZonas == null) {
        break missingId;
      }

      id = R.id.adpz_viewKilometro;
      LinearLayout adpzViewKilometro = ViewBindings.findChildViewById(rootView, id);
      if (adpzViewKilometro == null) {
        break missingId;
      }

      id = R.id.adpz_viewMensaje;
      LinearLayout adpzViewMensaje = ViewBindings.findChildViewById(rootView, id);
      if (adpzViewMensaje == null) {
        break missingId;
      }

      id = R.id.adpz_viewMoviles;
      LinearLayout adpzViewMoviles = ViewBindings.findChildViewById(rootView, id);
      if (adpzViewMoviles == null) {
        break missingId;
      }

      id = R.id.adpz_viewServicios;
      LinearLayout adpzViewServicios = ViewBindings.findChildViewById(rootView, id);
      if (adpzViewServicios == null) {
        break missingId;
      }

      id = R.id.adpz_viewZona;
      LinearLayout adpzViewZona = ViewBindings.findChildViewById(rootView, id);
      if (adpzViewZona == null) {
        break missingId;
      }

      // The last lookup; reaching the return below means all seven views were found.
      id = R.id.disponibles_btnRefrescar;
      MaterialButton disponiblesBtnRefrescar = ViewBindings.findChildViewById(rootView, id);
      if (disponiblesBtnRefrescar == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so a layout whose root is another type fails here with
      // ClassCastException.
      return new ActivityDisponiblesPorZonaBinding((LinearLayout) rootView, adpzRcvZonas, adpzViewKilometro, adpzViewMensaje, adpzViewMoviles, adpzViewServicios, adpzViewZona, disponiblesBtnRefrescar);
    }
    // id still holds the id of the failed lookup, because each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
