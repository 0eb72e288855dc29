/*
 * Captures a receiver's signature and name and returns them to the calling screen. LienzoFirma
 * records finger strokes in one Path. On save, the activity checks that something was drawn and a
 * name was typed, renders the path to a bitmap and writes it as a JPEG. It then inserts a Foto row
 * on a background thread and posts the upload task to the main thread. The result intent is set
 * right after the file is written, without waiting for the insert or the upload.
 */
package com.fenlero.driver.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.fenlero.driver.ApplicationClass;
import com.fenlero.driver.R;
import com.fenlero.driver.activity.Async.AsyncHttpGuardarFoto;
import com.fenlero.driver.room.entity.Foto;
import com.fenlero.driver.util.Enums;
import com.fenlero.driver.util.UtilClient;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import pe.com.sielibsdroid.actividad.SDCompactActivity;
import pe.com.sielibsdroid.binder.SDBindView;
import pe.com.sielibsdroid.view.SDToast;

/**
 * Signature of the person who receives the delivery. The receiver signs on the pad and types
 * his name; on save the signature is stored as a photo of the service (kind EXTRA_PROCESS_FOTO),
 * queued for upload like the other photos, and the caller gets RESULT_OK with
 * EXTRA_KEY_FIRMA_CONCRETADA and EXTRA_KEY_FIRMA_NOMBRE.
 */
public class ActFirma extends SDCompactActivity implements View.OnClickListener {

    @SDBindView(R.id.afir_lyt_lienzo)
    FrameLayout lytLienzo;
    @SDBindView(R.id.afir_edt_nombre)
    EditText edtNombre;
    @SDBindView(R.id.afir_btn_limpiar)
    Button btnLimpiar;
    @SDBindView(R.id.afir_btn_guardar)
    Button btnGuardar;

    private LienzoFirma lienzoFirma;
    private int idServicio;
    /**
     * Photo kind used when the caller passes no EXTRA_PROCESS_FOTO.
     */
    private Enums.ProcessFoto processFoto = Enums.ProcessFoto.FOTO_VALE;
    /**
     * Bound to the main looper, so the upload task is started on the UI thread after the
     * background insert finishes.
     */
    private final Handler ioHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void subSetControles() {
        setContentView(R.layout.activity_firma);
        setStatusBarDark(UtilClient.fnIfClientStatusBarDark(this));
        setCompactToolbar(R.id.afir_toolbar, true);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // getInt returns 0 when the extra is absent, so the Foto is then saved under service
            // 0.
            idServicio = extras.getInt("idServicio");
            // The null check comes before the cast, so a missing extra keeps the FOTO_VALE
            // default.
            if (extras.getSerializable("EXTRA_PROCESS_FOTO") != null) {
                processFoto = (Enums.ProcessFoto) extras.getSerializable("EXTRA_PROCESS_FOTO");
            }
        }
        lienzoFirma = new LienzoFirma(this);
        lytLienzo.addView(lienzoFirma, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        btnLimpiar.setOnClickListener(this);
        btnGuardar.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == btnLimpiar) {
            lienzoFirma.subLimpiar();
        } else if (v == btnGuardar) {
            String lsNombre = edtNombre.getText().toString().trim();
            // The pad is checked before the name, so an empty pad with no name reports the missing
            // signature first.
            if (lienzoFirma.isVacio()) {
                SDToast.showToastCustom(context, getString(R.string.mp_firma_falta_firma));
            } else if (lsNombre.isEmpty()) {
                SDToast.showToastCustom(context, getString(R.string.mp_firma_falta_nombre));
            } else {
                subGuardarFirma(lienzoFirma.fnBitmap(), lsNombre);
            }
        }
    }

    /**
     * Writes the JPEG in the app's Pictures folder, records it as a photo not yet sent and starts
     * the upload; the room insert runs off the main thread. The result goes back at once.
     */
    private void subGuardarFirma(final Bitmap poFirma, String psNombre) {
        try {
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
            File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            // createTempFile inserts a unique part between the prefix and the suffix, so two saves
            // in the same second get different files.
            final File image = File.createTempFile("FIRMA_" + timeStamp + "_", ".jpg", storageDir);
            FileOutputStream out = new FileOutputStream(image);
            // Quality 90 out of 100; JPEG has no alpha, which is why fnBitmap paints a white
            // background first.
            poFirma.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();

            final Foto mFoto = new Foto();
            mFoto.setIdServicio(idServicio);
            mFoto.setIdTipoFoto(processFoto.getID());
            mFoto.setEnviado(false);
            mFoto.setUrlFoto(image.getAbsolutePath());
            // The application context is used because the activity finishes right after this
            // method, while the insert and the upload run later.
            final Context appContext = getApplicationContext();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The Room insert runs off the main thread, and the upload is posted only
                    // after it returns, so the row already exists when the upload starts.
                    ApplicationClass.getInstance().getDatabase().getFotoDao().addFoto(mFoto);
                    ioHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            new AsyncHttpGuardarFoto(appContext).execute();
                        }
                    });
                }
            }).start();
        } catch (Exception e) {
            Log.e(TAG, "subGuardarFirma: " + e.getMessage());
            SDToast.showToastCustom(context, getString(R.string.mp_firma_error));
            // On failure no result is set and the screen stays open, so the user can try again.
            return;
        }

        Intent mIntent = new Intent();
        mIntent.putExtra("EXTRA_KEY_FIRMA_CONCRETADA", true);
        mIntent.putExtra("EXTRA_KEY_FIRMA_NOMBRE", psNombre);
        setResult(RESULT_OK, mIntent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back always reports RESULT_CANCELED and discards any drawing.
        setResult(RESULT_CANCELED, new Intent());
        finish();
    }

    /**
     * Signature pad: draws the finger's strokes in black on white.
     */
    public static class LienzoFirma extends View {

        private final Path ioPath = new Path();
        private final Paint ioPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        /**
         * True until the first touch-down; only subLimpiar sets it back.
         */
        private boolean ibVacio = true;

        public LienzoFirma(Context context) {
            super(context);
            ioPaint.setColor(Color.BLACK);
            ioPaint.setStyle(Paint.Style.STROKE);
            ioPaint.setStrokeJoin(Paint.Join.ROUND);
            ioPaint.setStrokeCap(Paint.Cap.ROUND);
            ioPaint.setStrokeWidth(6f);
            setBackgroundColor(Color.WHITE);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // All strokes build up in one Path, and each draw repaints the whole path until it is
            // cleared.
            canvas.drawPath(ioPath, ioPaint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    ioPath.moveTo(event.getX(), event.getY());
                    // A tap alone leaves a dot.
                    ioPath.lineTo(event.getX() + 0.1f, event.getY() + 0.1f);
                    ibVacio = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Only the event's current point is added; the batched history points are not,
                    // so very fast strokes are drawn as straight segments.
                    ioPath.lineTo(event.getX(), event.getY());
                    break;
                default:
                    // Up and other actions end the stroke and go to the default handler; the next
                    // down starts a new subpath with moveTo.
                    return super.onTouchEvent(event);
            }
            invalidate();
            return true;
        }

        public void subLimpiar() {
            ioPath.reset();
            ibVacio = true;
            invalidate();
        }

        public boolean isVacio() {
            return ibVacio;
        }

        /**
         * The pad's content on a white background, at the pad's size.
         */
        public Bitmap fnBitmap() {
            // Each side is at least 1 because createBitmap rejects zero sizes, which a pad that
            // has not been laid out yet would report.
            Bitmap loBitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
            Canvas loCanvas = new Canvas(loBitmap);
            loCanvas.drawColor(Color.WHITE);
            loCanvas.drawPath(ioPath, ioPaint);
            return loBitmap;
        }
    }
}
