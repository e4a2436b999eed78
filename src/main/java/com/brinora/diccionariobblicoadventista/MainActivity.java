/*
 * Inflates the home layout and wires three buttons, each of which starts a new activity for its
 * screen class; the home activity is not finished, so it stays underneath whatever it opens.
 */
package com.brinora.diccionariobblicoadventista;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

/**
 * Home screen that Loading opens. One button each for search, options and more apps.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        abrirAlPulsar(R.id.boton_buscar, buscar.class);
        abrirAlPulsar(R.id.boton_opciones, opciones.class);
        abrirAlPulsar(R.id.boton_moreapps, moreapps.class);
    }

    /**
     * Looks the button up by id and captures the target class in the listener; the id must exist
     * in activity_main, because a null view would make setOnClickListener throw.
     */
    private void abrirAlPulsar(int idBoton, final Class<?> pantalla) {
        Button boton = (Button) findViewById(idBoton);
        boton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, pantalla));
            }
        });
    }
}
