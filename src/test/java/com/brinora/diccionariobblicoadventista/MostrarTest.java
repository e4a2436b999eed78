/*
 * Tests the entry screen by reaching it through a real search: it types a topic, taps the first
 * row and builds mostrar from the intent that tap starts. The checks cover the title, the body
 * with its bold span, the copy and share items of the long-press context menu, and the options
 * menu's font resizing and its jump to the options screen. CUERPO is the expected body of the Abba
 * entry and is shared by the display, copy and share checks.
 */
package com.brinora.diccionariobblicoadventista;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 5 to 8: the entry screen, opened from the search as the app does it. */
@RunWith(RobolectricTestRunner.class)
public class MostrarTest {
    private static final String CUERPO =
            "Palabra aramea que significa padre. Jesús la usó al orar en Getsemaní (Mar. 14:36).";

    /**
     * Package-private so that OpcionesTest can reuse it. The word should match so that row 0 is
     * the wanted topic.
     */
    static mostrar abrirDesdeBuscar(String palabra) {
        buscar busqueda = Robolectric.buildActivity(buscar.class).setup().get();
        ((EditText) busqueda.findViewById(R.id.buscar_palabra)).setText(palabra);
        ((ListView) busqueda.findViewById(R.id.listView_resultado_himnos)).performItemClick(null, 0, 0);
        Intent intent = shadowOf(busqueda).getNextStartedActivity();
        return Robolectric.buildActivity(mostrar.class, intent).setup().get();
    }

    /** Long press on the body, then the context item at the given position. */
    private static void elegirDelMenuContextual(mostrar entrada, int posicion) {
        entrada.findViewById(R.id.contenido).performLongClick();
        // The context menu appears as the newest AlertDialog. Position 0 is copy and position 1 is
        // share, as the tests below use them, and idling the looper lets the selection's posted
        // work run.
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        menu.getListView().performItemClick(null, posicion, posicion);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsTheTopicAndItsBody() {
        mostrar entrada = abrirDesdeBuscar("Abba");
        TextView contenido = entrada.findViewById(R.id.contenido);
        assertEquals("Abba", ((TextView) entrada.findViewById(R.id.titulo)).getText().toString());
        assertEquals(CUERPO, contenido.getText().toString());
        // The body must be styled text with exactly one StyleSpan, and that span must cover
        // exactly the word padre.
        Spanned cuerpo = (Spanned) contenido.getText();
        StyleSpan[] negritas = cuerpo.getSpans(0, cuerpo.length(), StyleSpan.class);
        assertEquals(1, negritas.length);
        assertEquals("padre", cuerpo.subSequence(cuerpo.getSpanStart(negritas[0]), cuerpo.getSpanEnd(negritas[0])).toString());
    }

    @Test
    public void copyPutsTheEntryOnTheClipboard() {
        mostrar entrada = abrirDesdeBuscar("Abba");
        elegirDelMenuContextual(entrada, 0);
        ClipboardManager portapapeles = (ClipboardManager) entrada.getSystemService(Context.CLIPBOARD_SERVICE);
        String copiado = portapapeles.getPrimaryClip().getItemAt(0).getText().toString();
        // The copied text is the topic, an arrow, the body, a blank line and then an app
        // promotion. Only the start is compared, so the promotion's wording can change without
        // breaking the test.
        assertTrue(copiado, copiado.startsWith("Abba-> " + CUERPO + "\n\nDescarga nuestra aplicación"));
        assertEquals("Abba Copiado!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareOffersTheEntryAsText() {
        mostrar entrada = abrirDesdeBuscar("Abba");
        elegirDelMenuContextual(entrada, 1);
        Intent selector = shadowOf(entrada).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, selector.getAction());
        Intent envio = selector.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, envio.getAction());
        assertEquals("text/plain", envio.getType());
        // The subject is the topic in upper case. Unlike the copied text, the shared text has a
        // single newline before the promotion.
        assertEquals("ABBA", envio.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(envio.getStringExtra(Intent.EXTRA_TEXT).startsWith("Abba-> " + CUERPO + "\nDescarga"));
    }

    @Test
    public void optionsMenuChangesTheFontAndOpensOptions() {
        mostrar entrada = abrirDesdeBuscar("Abba");
        TextView contenido = entrada.findViewById(R.id.contenido);
        RoboMenu menu = new RoboMenu(entrada);
        entrada.onCreateOptionsMenu(menu);
        // Item ids 1, 2 and 3 select options, bigger and smaller, and each size step is 4 px.
        // Traced from a start size s: one increase gives s+4, and two decreases then give s-4.
        float tamano = contenido.getTextSize();

        entrada.onOptionsItemSelected(menu.findItem(2));
        assertEquals(tamano + 4, contenido.getTextSize(), 0.01);
        entrada.onOptionsItemSelected(menu.findItem(3));
        entrada.onOptionsItemSelected(menu.findItem(3));
        assertEquals(tamano - 4, contenido.getTextSize(), 0.01);
        // A size already at 73 px does not grow any further, so increases are capped.
        contenido.setTextSize(TypedValue.COMPLEX_UNIT_PX, 73);
        entrada.onOptionsItemSelected(menu.findItem(2));
        assertEquals(73, contenido.getTextSize(), 0.01);

        // Choosing options starts the opciones screen and finishes this entry.
        entrada.onOptionsItemSelected(menu.findItem(1));
        assertEquals(opciones.class.getName(), shadowOf(entrada).getNextStartedActivity().getComponent().getClassName());
        assertTrue(entrada.isFinishing());
    }
}
