/*
 * Tests the options screen and how the look it saves reaches the other screens. The
 * opciones_usuarios preferences are written directly or by pressing save. Then opciones, buscar, a
 * result row and mostrar are built, and their text size, text color and background drawable are
 * read back. Each test starts from empty preferences unless it seeds values first.
 */
package com.brinora.diccionariobblicoadventista;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job 9 (options) and job 10 (the saved look in buscar, its rows and mostrar). */
@RunWith(RobolectricTestRunner.class)
public class OpcionesTest {

    /**
     * Uses the same file name and mode the app reads, so values written here before abrir() act as
     * the saved settings.
     */
    private static SharedPreferences preferencias() {
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences("opciones_usuarios", Context.MODE_PRIVATE);
    }

    private static opciones abrir() {
        MainActivity inicio = Robolectric.buildActivity(MainActivity.class).setup().get();
        inicio.findViewById(R.id.boton_opciones).performClick();
        return Robolectric.buildActivity(opciones.class, shadowOf(inicio).getNextStartedActivity()).setup().get();
    }

    private static float tamano(View pantalla, int id) {
        return ((TextView) pantalla.findViewById(id)).getTextSize();
    }

    private static int colorDeTexto(View pantalla, int id) {
        return ((TextView) pantalla.findViewById(id)).getCurrentTextColor();
    }

    /**
     * Identifies a background by the drawable resource it was created from, because Drawable does
     * not override equals and two instances of the same texture cannot be compared directly.
     */
    private static int creadoDe(Drawable fondo) {
        return shadowOf(fondo).getCreatedFromResId();
    }

    @Test
    public void showsTheSavedSizeAndTheme() {
        // Seeding size 20 and theme 3 before opening checks that the screen reads saved values on
        // create. Theme 3 gives the brown texture with a white title.
        preferencias().edit().putInt("tamano_textsize", 20).putBoolean("thema3", true).commit();
        opciones pantalla = abrir();
        View raiz = pantalla.getWindow().getDecorView();
        assertEquals(20, tamano(raiz, R.id.contenido_prueba), 0.01);
        assertTrue(((RadioButton) pantalla.findViewById(R.id.thema3)).isChecked());
        assertEquals(R.drawable.textura_cafe, creadoDe(pantalla.findViewById(R.id.layout_prueba).getBackground()));
        assertEquals(Color.WHITE, colorDeTexto(raiz, R.id.titulo_prueba));
    }

    @Test
    public void seekBarResizesThePreviewAndClampsOnRelease() {
        opciones pantalla = abrir();
        View raiz = pantalla.getWindow().getDecorView();
        SeekBar barra = pantalla.findViewById(R.id.seekBar2);
        SeekBar.OnSeekBarChangeListener oyente = shadowOf(barra).getOnSeekBarChangeListener();
        TextView etiqueta = pantalla.findViewById(R.id.tamaño);

        // While the bar is dragged, the preview body takes the raw progress (4) but the title
        // stays at 14, so the bar does not resize titles.
        barra.setProgress(4);
        assertEquals(4, tamano(raiz, R.id.contenido_prueba), 0.01);
        assertEquals(14, tamano(raiz, R.id.titulo_prueba), 0.01);
        // Releasing the bar clamps the progress into 8..40 and updates the label: 4 becomes 8 and
        // 45 becomes 40. The preview body follows the clamped value.
        oyente.onStopTrackingTouch(barra);
        assertEquals(8, barra.getProgress());
        assertEquals("Tamano: 8", etiqueta.getText().toString());

        barra.setProgress(45);
        oyente.onStopTrackingTouch(barra);
        assertEquals(40, barra.getProgress());
        assertEquals("Tamano: 40", etiqueta.getText().toString());
        assertEquals(40, tamano(raiz, R.id.contenido_prueba), 0.01);
    }

    /** Moves the bar to 30, previews theme 2 and saves. */
    private static opciones guardarTamano30YTemaAzul() {
        opciones pantalla = abrir();
        SeekBar barra = pantalla.findViewById(R.id.seekBar2);
        barra.setProgress(30);
        shadowOf(barra).getOnSeekBarChangeListener().onStopTrackingTouch(barra);
        pantalla.findViewById(R.id.thema2).performClick();
        // Tapping thema2 changes the preview background before anything is saved, so the preview
        // updates live.
        assertEquals(R.drawable.textura_azul, creadoDe(pantalla.findViewById(R.id.layout_prueba).getBackground()));
        pantalla.findViewById(R.id.guardar_opciones).performClick();
        return pantalla;
    }

    @Test
    public void savingStoresSizeAndThemeAndCloses() {
        opciones pantalla = guardarTamano30YTemaAzul();

        SharedPreferences guardadas = preferencias();
        // Saving writes the size, a single true themeN flag and a color_texto name. Each default
        // is the opposite of the expected value, so a missing key fails the assertion.
        assertEquals(30, guardadas.getInt("tamano_textsize", 0));
        assertFalse(guardadas.getBoolean("thema1", true));
        assertTrue(guardadas.getBoolean("thema2", false));
        assertFalse(guardadas.getBoolean("thema3", true));
        assertFalse(guardadas.getBoolean("thema4", true));
        assertEquals("white", guardadas.getString("color_texto", null));
        assertEquals("Configuración Guardada", ShadowToast.getTextOfLatestToast());
        assertTrue(pantalla.isFinishing());
    }

    @Test
    public void savingWithTheBarUntouchedKeepsTheSize() {
        // A size of 22 saved earlier must survive a save with the bar untouched. Theme 4 stores
        // black text, unlike theme 2, which stores white.
        preferencias().edit().putInt("tamano_textsize", 22).commit();
        opciones pantalla = abrir();
        pantalla.findViewById(R.id.thema4).performClick();
        pantalla.findViewById(R.id.guardar_opciones).performClick();
        assertEquals(22, preferencias().getInt("tamano_textsize", 0));
        assertEquals("black", preferencias().getString("color_texto", null));
    }

    @Test
    public void savedLookIsAppliedToSearchRowsAndEntry() {
        // Saves size 30 and theme 2, then builds each screen fresh, so every screen must read the
        // saved preferences on create.
        guardarTamano30YTemaAzul();

        buscar busqueda = Robolectric.buildActivity(buscar.class).setup().get();
        View raiz = busqueda.getWindow().getDecorView();
        assertEquals(R.drawable.textura_azul, creadoDe(busqueda.findViewById(R.id.activity_buscar).getBackground()));
        assertEquals(30, tamano(raiz, R.id.buscar_palabra), 0.01);
        assertEquals(Color.WHITE, colorDeTexto(raiz, R.id.buscar_palabra));
        ((EditText) busqueda.findViewById(R.id.buscar_palabra)).setText("ab");
        ListView lista = busqueda.findViewById(R.id.listView_resultado_himnos);
        // Builds row 0 through the adapter and checks that result rows also get the saved size and
        // white color.
        View fila = lista.getAdapter().getView(0, null, lista);
        assertEquals(30, tamano(fila, R.id.title), 0.01);
        assertEquals(Color.WHITE, colorDeTexto(fila, R.id.title));

        // An entry reached through a fresh search must apply the blue texture, white text to both
        // title and body, and size 30 to the body.
        mostrar entrada = MostrarTest.abrirDesdeBuscar("Gracia");
        raiz = entrada.getWindow().getDecorView();
        assertEquals(R.drawable.textura_azul, creadoDe(entrada.findViewById(R.id.activity_mostrar).getBackground()));
        assertEquals(30, tamano(raiz, R.id.contenido), 0.01);
        assertEquals(Color.WHITE, colorDeTexto(raiz, R.id.contenido));
        assertEquals(Color.WHITE, colorDeTexto(raiz, R.id.titulo));
    }
}
