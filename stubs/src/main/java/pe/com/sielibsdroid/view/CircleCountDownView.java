// Stand-in for the maker's library pe.com.sielibsdroid, rebuilt from its callers: a seconds countdown drawn as a shrinking ring with the remaining seconds in the middle.
package pe.com.sielibsdroid.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.fenlero.driver.R;

public class CircleCountDownView extends View {

    private static final long UN_SEGUNDO = 1000L;

    /**
     * Called once when the countdown reaches zero (not after cancel()).
     */
    public interface CountDownFinish {
        void onFinish();
    }

    private final Paint ioPaintFondo = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ioPaintArco = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ioPaintTexto = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ioArea = new RectF();

    private int inTiempo;
    private long ilRestanteMs;
    private CountDownTimer ioTimer;
    private CountDownFinish ioCountDownFinish;

    public CircleCountDownView(Context context) {
        super(context);
        subInit();
    }

    public CircleCountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        subInit();
    }

    public CircleCountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        subInit();
    }

    private void subInit() {
        float lfGrosor = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        ioPaintFondo.setStyle(Paint.Style.STROKE);
        ioPaintFondo.setStrokeWidth(lfGrosor);
        ioPaintFondo.setColor(ContextCompat.getColor(getContext(), R.color.sd_countdown_fondo));
        ioPaintArco.setStyle(Paint.Style.STROKE);
        ioPaintArco.setStrokeWidth(lfGrosor);
        ioPaintArco.setStrokeCap(Paint.Cap.ROUND);
        ioPaintArco.setColor(ContextCompat.getColor(getContext(), R.color.sd_countdown_arco));
        ioPaintTexto.setTextAlign(Paint.Align.CENTER);
        ioPaintTexto.setColor(ContextCompat.getColor(getContext(), R.color.sd_countdown_texto));
        setTextSize(24);
    }

    /**
     * Countdown length in seconds; also resets what is shown.
     */
    public void setTime(int pnSegundos) {
        this.inTiempo = pnSegundos;
        this.ilRestanteMs = pnSegundos * UN_SEGUNDO;
        invalidate();
    }

    /**
     * Size of the seconds text, in sp.
     */
    public void setTextSize(float pfSp) {
        ioPaintTexto.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, pfSp, getResources().getDisplayMetrics()));
        invalidate();
    }

    public void setCountDownFinish(CountDownFinish poCountDownFinish) {
        this.ioCountDownFinish = poCountDownFinish;
    }

    /**
     * Starts counting down from the full time set with setTime.
     */
    public void start() {
        subDetenerTimer();
        ilRestanteMs = inTiempo * UN_SEGUNDO;
        invalidate();
        ioTimer = new CountDownTimer(ilRestanteMs, UN_SEGUNDO) {
            @Override
            public void onTick(long millisUntilFinished) {
                ilRestanteMs = millisUntilFinished;
                invalidate();
            }

            @Override
            public void onFinish() {
                ioTimer = null;
                ilRestanteMs = 0;
                invalidate();
                if (ioCountDownFinish != null) {
                    ioCountDownFinish.onFinish();
                }
            }
        };
        ioTimer.start();
    }

    /**
     * Stops the countdown without calling CountDownFinish and shows the full time again.
     */
    public void cancel() {
        subDetenerTimer();
        ilRestanteMs = inTiempo * UN_SEGUNDO;
        invalidate();
    }

    private void subDetenerTimer() {
        if (ioTimer != null) {
            ioTimer.cancel();
            ioTimer = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        subDetenerTimer();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float lfMargen = ioPaintArco.getStrokeWidth() / 2f;
        float lfLado = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        float lfIzq = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - lfLado) / 2f;
        float lfArriba = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - lfLado) / 2f;
        ioArea.set(lfIzq + lfMargen, lfArriba + lfMargen, lfIzq + lfLado - lfMargen, lfArriba + lfLado - lfMargen);

        canvas.drawOval(ioArea, ioPaintFondo);
        float lfFraccion = inTiempo <= 0 ? 0f : ilRestanteMs / (float) (inTiempo * UN_SEGUNDO);
        canvas.drawArc(ioArea, -90f, 360f * lfFraccion, false, ioPaintArco);

        // Remaining whole seconds, rounded up so the last second shows 1 until it ends.
        long llSegundos = (ilRestanteMs + UN_SEGUNDO - 1) / UN_SEGUNDO;
        float lfY = ioArea.centerY() - (ioPaintTexto.descent() + ioPaintTexto.ascent()) / 2f;
        canvas.drawText(String.valueOf(llSegundos), ioArea.centerX(), lfY, ioPaintTexto);
    }
}
