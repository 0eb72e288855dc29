// Stand-in for com.ebanx:swipe-button's SwipeButton (not served at any version): a track with a text and a slider; dragging the slider past the threshold, or toggleState(), turns it active and calls the listeners.
package com.ebanx.swipebtn;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenlero.driver.R;

public class SwipeButton extends RelativeLayout {

    // Share of the track the slider must cover for a swipe to count.
    private static final float UMBRAL = 0.85f;

    private TextView ioTexto;
    private ImageView ioBoton;
    private Drawable ioImagenInactivo;
    private Drawable ioImagenActivo;
    private boolean ibActivo;
    // With an active state the slider stays at the end once swiped; without, it springs back.
    private boolean ibConEstadoActivo = true;
    private boolean ibArrastrando;
    // Touch x minus the slider's offset when the drag began.
    private float inInicioX;
    private OnStateChangeListener ioStateListener;
    private OnActiveListener ioActiveListener;

    public SwipeButton(Context context) {
        super(context);
        subInit(context, null, 0);
    }

    public SwipeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        subInit(context, attrs, 0);
    }

    public SwipeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        subInit(context, attrs, defStyleAttr);
    }

    private void subInit(Context context, AttributeSet attrs, int defStyleAttr) {
        ioTexto = new TextView(context);
        ioTexto.setGravity(Gravity.CENTER);
        ioTexto.setTextColor(Color.WHITE);
        ioBoton = new ImageView(context);

        int lnAnchoBoton = LayoutParams.WRAP_CONTENT;
        int lnAltoBoton = LayoutParams.WRAP_CONTENT;
        TypedArray loAttrs = context.obtainStyledAttributes(attrs, R.styleable.SwipeButton, defStyleAttr, 0);
        try {
            ioTexto.setText(loAttrs.getString(R.styleable.SwipeButton_inner_text));
            ioTexto.setTextColor(loAttrs.getColor(R.styleable.SwipeButton_inner_text_color, Color.WHITE));
            if (loAttrs.hasValue(R.styleable.SwipeButton_inner_text_size)) {
                ioTexto.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        loAttrs.getDimension(R.styleable.SwipeButton_inner_text_size, 0));
            }
            ioTexto.setPadding(
                    loAttrs.getDimensionPixelSize(R.styleable.SwipeButton_inner_text_left_padding, 0),
                    loAttrs.getDimensionPixelSize(R.styleable.SwipeButton_inner_text_top_padding, 0),
                    loAttrs.getDimensionPixelSize(R.styleable.SwipeButton_inner_text_right_padding, 0),
                    loAttrs.getDimensionPixelSize(R.styleable.SwipeButton_inner_text_bottom_padding, 0));
            // The text fills the whole button, so its background is the track.
            Drawable loFondoTexto = loAttrs.getDrawable(R.styleable.SwipeButton_inner_text_background);
            if (loFondoTexto != null) {
                ioTexto.setBackground(loFondoTexto);
            }

            lnAnchoBoton = loAttrs.getLayoutDimension(R.styleable.SwipeButton_button_image_width, LayoutParams.WRAP_CONTENT);
            lnAltoBoton = loAttrs.getLayoutDimension(R.styleable.SwipeButton_button_image_height, LayoutParams.WRAP_CONTENT);
            ioImagenInactivo = loAttrs.getDrawable(R.styleable.SwipeButton_button_image_disabled);
            ioImagenActivo = loAttrs.getDrawable(R.styleable.SwipeButton_button_image_enabled);
            ioBoton.setPadding(
                    loAttrs.getDimensionPixelSize(R.styleable.SwipeButton_button_left_padding, 0),
                    loAttrs.getDimensionPixelSize(R.styleable.SwipeButton_button_top_padding, 0),
                    loAttrs.getDimensionPixelSize(R.styleable.SwipeButton_button_right_padding, 0),
                    loAttrs.getDimensionPixelSize(R.styleable.SwipeButton_button_bottom_padding, 0));
            Drawable loFondoBoton = loAttrs.getDrawable(R.styleable.SwipeButton_button_background);
            if (loFondoBoton != null) {
                ioBoton.setBackground(loFondoBoton);
            }
            ibActivo = loAttrs.getInt(R.styleable.SwipeButton_initial_state, 0) == 1;
            ibConEstadoActivo = loAttrs.getBoolean(R.styleable.SwipeButton_has_activate_state, true);
        } finally {
            loAttrs.recycle();
        }

        LayoutParams loParamsTexto = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        loParamsTexto.addRule(CENTER_IN_PARENT);
        addView(ioTexto, loParamsTexto);

        LayoutParams loParamsBoton = new LayoutParams(lnAnchoBoton, lnAltoBoton);
        loParamsBoton.addRule(ALIGN_PARENT_LEFT);
        loParamsBoton.addRule(CENTER_VERTICAL);
        addView(ioBoton, loParamsBoton);

        subMostrarEstado();
    }

    public boolean isActive() {
        return ibActivo;
    }

    public void setOnStateChangeListener(OnStateChangeListener onStateChangeListener) {
        ioStateListener = onStateChangeListener;
    }

    public void setOnActiveListener(OnActiveListener onActiveListener) {
        ioActiveListener = onActiveListener;
    }

    /** Background of the slider. */
    public void setButtonBackground(Drawable buttonBackground) {
        ioBoton.setBackground(buttonBackground);
    }

    /** A disabled button ignores swipes; toggleState() still works. */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        ioBoton.setEnabled(enabled);
        if (!enabled && ibArrastrando) {
            ibArrastrando = false;
            subMostrarEstado();
        }
    }

    /** Turns an active button inactive and an inactive one active, calling the listeners. */
    public void toggleState() {
        if (ibActivo) {
            subDesactivar();
        } else {
            subActivar();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (!ibArrastrando) {
            subMostrarEstado();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float lnRecorrido = fnRecorrido();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Only a touch on the slider starts a swipe.
                float lnIzquierda = ioBoton.getLeft() + ioBoton.getTranslationX();
                if (event.getX() < lnIzquierda || event.getX() > lnIzquierda + ioBoton.getWidth()) {
                    return false;
                }
                inInicioX = event.getX() - ioBoton.getTranslationX();
                ibArrastrando = true;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!ibArrastrando) {
                    return false;
                }
                float lnX = Math.max(0, Math.min(lnRecorrido, event.getX() - inInicioX));
                ioBoton.setTranslationX(lnX);
                // The text fades as the slider covers the track.
                ioTexto.setAlpha(lnRecorrido > 0 ? 1 - lnX / lnRecorrido : 1);
                return true;
            case MotionEvent.ACTION_UP:
                if (!ibArrastrando) {
                    return false;
                }
                ibArrastrando = false;
                float lnAvance = lnRecorrido > 0 ? ioBoton.getTranslationX() / lnRecorrido : 0;
                if (!ibActivo && lnAvance >= UMBRAL) {
                    subActivar();
                } else if (ibActivo && lnAvance <= 1 - UMBRAL) {
                    subDesactivar();
                } else {
                    // Not far enough: the slider goes back to where the state puts it.
                    subMostrarEstado();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                ibArrastrando = false;
                subMostrarEstado();
                return true;
            default:
                return ibArrastrando;
        }
    }

    private void subActivar() {
        if (ibConEstadoActivo) {
            ibActivo = true;
            subMostrarEstado();
            if (ioStateListener != null) {
                ioStateListener.onStateChange(true);
            }
        } else {
            // Without an active state the slider springs back and only the swipe is reported.
            subMostrarEstado();
        }
        if (ioActiveListener != null) {
            ioActiveListener.onActive();
        }
    }

    private void subDesactivar() {
        ibActivo = false;
        subMostrarEstado();
        if (ioStateListener != null) {
            ioStateListener.onStateChange(false);
        }
    }

    /** Puts the slider, its image and the text where the current state wants them. */
    private void subMostrarEstado() {
        // The slider jumps to its place without animation, and the active state only shifts it to
        // the end of the track. The swipe-button library instead animates the move and widens the
        // slider over the whole track.
        ioBoton.setTranslationX(ibActivo ? fnRecorrido() : 0);
        ioBoton.setImageDrawable(ibActivo && ioImagenActivo != null ? ioImagenActivo : ioImagenInactivo);
        ioTexto.setAlpha(ibActivo ? 0 : 1);
    }

    /** How far the slider can travel, in pixels. */
    private float fnRecorrido() {
        return Math.max(0, getWidth() - getPaddingLeft() - getPaddingRight() - ioBoton.getWidth());
    }
}
