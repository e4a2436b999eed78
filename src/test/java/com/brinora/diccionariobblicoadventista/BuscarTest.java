/*
 * Robolectric tests that build the search activity, type into its text field and read the list
 * adapter back as topic headlines. They check filtering, the empty-text message, that no database
 * stays open after queries, the full sorted listing, and the intent that a row tap starts. Each
 * test gets a fresh activity from the @Before method, and the expected topics come from the
 * bundled dictionary.
 */
package com.brinora.diccionariobblicoadventista;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDebug;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Jobs 3, 4 and 5 (tap side): search on the shipped database. */
@RunWith(RobolectricTestRunner.class)
public class BuscarTest {
    private buscar pantalla;
    private EditText texto;
    private TextView mensaje;
    private ListView lista;

    @Before
    public void abrir() {
        pantalla = Robolectric.buildActivity(buscar.class).setup().get();
        texto = pantalla.findViewById(R.id.buscar_palabra);
        mensaje = pantalla.findViewById(R.id.mensaje);
        lista = pantalla.findViewById(R.id.listView_resultado_himnos);
    }

    /**
     * Reads every adapter row as a NewsItem headline in adapter order, so callers sort the result
     * themselves when order is not being tested.
     */
    private List<String> temas() {
        List<String> temas = new ArrayList<>();
        for (int i = 0; i < lista.getAdapter().getCount(); i++) {
            temas.add(((NewsItem) lista.getAdapter().getItem(i)).getHeadline());
        }
        return temas;
    }

    @Test
    public void typingListsTheTopicsThatContainTheText() {
        // Setting the text runs the search with no button press. Matching ignores case (Abba,
        // Abraham) and finds text in mid-word (Babilonia, Tabernáculo), and the results are sorted
        // here because the query order is not asserted.
        texto.setText("ab");
        List<String> encontrados = temas();
        Collections.sort(encontrados);
        assertEquals(Arrays.asList("Abba", "Abraham", "Babilonia", "Tabernáculo"), encontrados);
        assertEquals(View.VISIBLE, lista.getVisibility());
        assertEquals(View.INVISIBLE, mensaje.getVisibility());

        texto.setText("xyz");
        assertEquals(0, lista.getAdapter().getCount());

        texto.setText("");
        assertEquals(View.INVISIBLE, lista.getVisibility());
        assertEquals(View.VISIBLE, mensaje.getVisibility());
    }

    @Test
    public void typingLeavesNoDatabaseOpen() {
        texto.setText("a");
        texto.setText("ab");
        // After two successive searches, fails if any open SQLite connection has the dictionary
        // path fragment in its name, so each query must close its database.
        for (SQLiteDebug.DbStats abierta : SQLiteDebug.getDatabaseInfo().dbStats) {
            assertFalse(abierta.dbName, abierta.dbName.contains("databases/dic"));
        }
    }

    @Test
    public void listAllShowsEveryTopicSorted() {
        texto.setText("ab");
        // Pressing list-all after a filter replaces that filter: all 8 topics appear, already in
        // ascending order.
        pantalla.findViewById(R.id.busca_todas).performClick();
        List<String> todos = temas();
        List<String> ordenados = new ArrayList<>(todos);
        Collections.sort(ordenados);
        assertEquals(8, todos.size());
        assertEquals(ordenados, todos);
        assertEquals(View.VISIBLE, lista.getVisibility());
    }

    @Test
    public void tappingARowOpensItsEntry() {
        texto.setText("Gracia");
        // Row 0 of the Gracia results must pass that topic to mostrar as the titulo extra.
        lista.performItemClick(null, 0, 0);
        Intent abierto = shadowOf(pantalla).getNextStartedActivity();
        assertEquals(mostrar.class.getName(), abierto.getComponent().getClassName());
        assertEquals("Gracia", abierto.getStringExtra("titulo"));
    }
}
