/*
 * An Android settings screen where the user picks a text size with a seek bar and one of four
 * color themes, previews them on a sample title and body, and saves them to the
 * "opciones_usuarios" preferences file. onCreate inflates the layout, then calls
 * Cargarpreferencias, which restores the saved size and theme into the preview and radio buttons
 * and sets tamano_guardado. The seek bar listener records a size in tamano_seek when a drag ends.
 * The save button runs GuardarPreferencias, which writes the size, the four theme flags and a text
 * color string, then requests an interstitial ad and closes the screen.
 */
package com.brinora.diccionariobblicoadventista;

import android.annotation.TargetApi;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

public class opciones extends AppCompatActivity{


    private Button btn_guardar;
    /**
     * Size read from preferences on load; GuardarPreferencias falls back to it when the seek bar
     * was never released.
     */
    private Integer tamano_guardado;

    /**
     * Stays null until the user lifts a finger from the seek bar, then holds the clamped size.
     */
    Integer tamano_seek;
    TextView contenido;
    Integer tamano_fuente_db;
    TextView t1;
    com.google.android.gms.ads.AdRequest adRequest;
    /**
     * Created again on each save, so each save starts a new ad load.
     */
    com.google.android.gms.ads.InterstitialAd mInterstitialAd;

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void Cargarpreferencias() {
        SharedPreferences prefs = getSharedPreferences("opciones_usuarios", MODE_PRIVATE);
        LinearLayout layout_a = (LinearLayout)findViewById(R.id.layout_prueba);
        TextView t1 = (TextView) findViewById(R.id.titulo_prueba);
        TextView contenido = (TextView) findViewById(R.id.contenido_prueba);
        RadioButton r1 = (RadioButton) findViewById(R.id.thema1);
        RadioButton r2 = (RadioButton) findViewById(R.id.thema2);
        RadioButton r3 = (RadioButton) findViewById(R.id.thema3);
        RadioButton r4 = (RadioButton) findViewById(R.id.thema4);


        // Falls back to 16 when no size has been saved yet, for example on first launch.
        contenido.setTextSize(prefs.getInt("tamano_textsize", 16));
        tamano_guardado = prefs.getInt("tamano_textsize", 16);
        boolean tema1_bool = prefs.getBoolean("thema1",false);
        boolean tema2_bool = prefs.getBoolean("thema2",false);
        boolean tema3_bool = prefs.getBoolean("thema3",false);
        boolean tema4_bool = prefs.getBoolean("thema4",false);



        // The four flags are checked independently. If none is true, the layout's own colors
        // remain. If several were true, the last matching block sets the final background and text
        // colors.
        if(tema1_bool){
            r1.setChecked(true);
            layout_a.setBackgroundColor(getResources().getColor(R.color.colorAccent));
            contenido.setTextColor(Color.WHITE);
            t1.setTextColor(Color.WHITE);
        }

        if(tema2_bool){
            r2.setChecked(true);
            // setBackground needs API 16, which the TargetApi annotation on this method declares.
            layout_a.setBackground(getResources().getDrawable(R.drawable.textura_azul));
            t1.setTextColor(Color.WHITE);
            contenido.setTextColor(Color.WHITE);
        }

        if(tema3_bool){
            r3.setChecked(true);
            layout_a.setBackground(getResources().getDrawable(R.drawable.textura_cafe));
            t1.setTextColor(Color.WHITE);
            contenido.setTextColor(Color.WHITE);
        }

        if(tema4_bool){
            r4.setChecked(true);
            layout_a.setBackgroundColor(Color.WHITE);
            t1.setTextColor(Color.BLACK);
            contenido.setTextColor(Color.BLACK);
        }
    }


    public void GuardarPreferencias() {
        SharedPreferences prefs = getSharedPreferences("opciones_usuarios", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();


        // Exactly one of these two branches runs, so the size key is always written.
        if (tamano_seek != null) {
            editor.putInt("tamano_textsize", tamano_seek); // value to store
            Log.d(null, "tamaaaa:" + tamano_seek);
        }
        if (tamano_seek == null){
            editor.putInt("tamano_textsize", tamano_guardado); // value to store
            Log.d(null, "tamaaaa:" + tamano_guardado);
        }


        RadioButton t1 = (RadioButton) findViewById(R.id.thema1);
        RadioButton t2 = (RadioButton) findViewById(R.id.thema2);
        RadioButton t3 = (RadioButton) findViewById(R.id.thema3);
        RadioButton t4 = (RadioButton) findViewById(R.id.thema4);


        // Each flag mirrors the radio button's state at save time, and these values are what
        // Cargarpreferencias reads back.
        editor.putBoolean("thema1", t1.isChecked());
        editor.putBoolean("thema2", t2.isChecked());
        editor.putBoolean("thema3", t3.isChecked());
        editor.putBoolean("thema4", t4.isChecked());


        // The first three themes store "white" and the fourth stores "black". If no button is
        // checked, the previously saved color_texto is left unchanged.
        if(t1.isChecked()){
            editor.putString("color_texto", "white"); //texto para color oscuro
        }

        if(t2.isChecked()){
            editor.putString("color_texto", "white");
        }

        if(t3.isChecked()){
            editor.putString("color_texto", "white");
        }

        if(t4.isChecked()){
            editor.putString("color_texto", "black");
        }

        // commit writes synchronously, so the values are on disk before the toast and finish.
        editor.commit(); // commit changes

        Toast toast = Toast.makeText(opciones.this, "Configuración Guardada", Toast.LENGTH_SHORT);
        toast.show();

        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        // The ad is shown from the load callback rather than right after loadAd, because loading
        // is asynchronous.
        mInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                showInterstitial();
            }
        });

        finish();
    }

    /**
     * Guards show so that it only runs on a loaded ad.
     */
    private void showInterstitial() {
        if (mInterstitialAd.isLoaded()){
            mInterstitialAd.show();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opciones);

        Cargarpreferencias();
        btn_guardar = (Button) findViewById(R.id.guardar_opciones);

        final TextView t1 = (TextView) findViewById(R.id.titulo_prueba);
        final TextView contenido = (TextView) findViewById(R.id.contenido_prueba);
        final LinearLayout layout_prueba = (LinearLayout) findViewById(R.id.layout_prueba);

        btn_guardar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GuardarPreferencias();
            }
        });

        SeekBar seekBar = (SeekBar) findViewById(R.id.seekBar2);

        // The bar starts at the saved size. The listener is attached afterwards, so this call does
        // not resize the preview.
        seekBar.setProgress(tamano_guardado);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Tracks the latest progress so onStopTrackingTouch can clamp and store it.
            int p = tamano_guardado;


            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                p = progress;

                // The title stays 10 units larger than the body. For example, progress 20 gives a
                // body of 20 and a title of 30.
                contenido.setTextSize(p);
                t1.setTextSize(p + 10);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // keep the size between 8 and 40
                if (p < 8){
                    // For example, releasing at 3 sets p to 8 and moves the bar to 8. That move
                    // fires onProgressChanged again and resizes the preview to 8.
                    p = 8;
                   seekBar.setProgress(p);
                }

                if (p > 40){
                    p = 40;
                    seekBar.setProgress(p);
                }

                // After the clamping above this always holds, so the size label is updated on
                // every release.
                if ((p >= 8) & (p <= 40)){
                    TextView textView = (TextView)findViewById(R.id.tamaño);
                    textView.setText("Tamano: " + p);
                }

                // This is the only place tamano_seek becomes non-null, and GuardarPreferencias
                // then prefers it.
                tamano_seek = p;

            }
        });

        RadioButton radio1 = (RadioButton)findViewById(R.id.thema1);
        RadioButton radio2 = (RadioButton)findViewById(R.id.thema2);
        RadioButton radio3 = (RadioButton)findViewById(R.id.thema3);
        RadioButton radio4 = (RadioButton)findViewById(R.id.thema4);

        // The radio handlers only restyle the preview, using the same colors as
        // Cargarpreferencias. Nothing is stored until the save button is pressed.
        radio1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layout_prueba.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                contenido.setTextColor(Color.WHITE);
                t1.setTextColor(Color.WHITE);
            }
        });

        radio2.setOnClickListener(new View.OnClickListener() {
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onClick(View v) {
                layout_prueba.setBackground(getResources().getDrawable(R.drawable.textura_azul));
                contenido.setTextColor(Color.WHITE);
                t1.setTextColor(Color.WHITE);
            }
        });

        radio3.setOnClickListener(new View.OnClickListener() {
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onClick(View v) {
                layout_prueba.setBackground(getResources().getDrawable(R.drawable.textura_cafe));
                contenido.setTextColor(Color.WHITE);
                t1.setTextColor(Color.WHITE);
            }
        });

        radio4.setOnClickListener(new View.OnClickListener() {
            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onClick(View v) {
                layout_prueba.setBackgroundColor(Color.WHITE);
                contenido.setTextColor(Color.BLACK);
                t1.setTextColor(Color.BLACK);
            }
        });



    }





}
