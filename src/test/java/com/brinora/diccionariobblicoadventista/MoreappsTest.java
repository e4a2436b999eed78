/*
 * Tests the more-apps screen under three network situations, opening it with the intent the home
 * button actually fires. Default connectivity opens a web store page and keeps the screen open.
 * When only the market intent can be resolved, that link is the one started. With no network, a
 * toast is shown and the screen finishes without starting anything.
 */
package com.brinora.diccionariobblicoadventista;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job 11: more apps, online and offline. */
@RunWith(RobolectricTestRunner.class)
public class MoreappsTest {

    /**
     * Builds moreapps from the intent MainActivity really started, so any extras or flags it adds
     * reach the screen under test.
     */
    private static moreapps abrirDesdeInicio() {
        MainActivity inicio = Robolectric.buildActivity(MainActivity.class).setup().get();
        inicio.findViewById(R.id.boton_moreapps).performClick();
        return Robolectric.buildActivity(moreapps.class, shadowOf(inicio).getNextStartedActivity()).setup().get();
    }

    @Test
    public void onlineOpensTheStorePage() {
        moreapps pantalla = abrirDesdeInicio();
        Intent tienda = shadowOf(pantalla).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tienda.getAction());
        assertTrue(tienda.getDataString().startsWith("http://play.google.com/store/apps/dev?id="));
        assertFalse(pantalla.isFinishing());
    }

    @Test
    public void withoutABrowserOpensTheMarketLink() {
        // With activity checking on, startActivity throws for an intent that nothing resolves.
        // Only the market intent below is registered, so the web link cannot be started here.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent mercado = new Intent(Intent.ACTION_VIEW, Uri.parse("market://dev?id=0000000000000000000"));
        ResolveInfo tiendaInstalada = new ResolveInfo();
        tiendaInstalada.activityInfo = new ActivityInfo();
        tiendaInstalada.activityInfo.packageName = "tienda";
        tiendaInstalada.activityInfo.name = "Tienda";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(mercado, tiendaInstalada);
        moreapps pantalla = abrirDesdeInicio();
        assertEquals("market://dev?id=0000000000000000000", shadowOf(pantalla).getNextStartedActivity().getDataString());
    }

    @Test
    public void offlineSaysSoAndCloses() {
        ConnectivityManager conexion = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // Clearing the network info for both wifi and mobile leaves the screen no connection to
        // find.
        shadowOf(conexion).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        shadowOf(conexion).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        moreapps pantalla = abrirDesdeInicio();
        assertEquals("Sin Acceso a Internet. Conectate a la Red y vuelve a Intentarlo", ShadowToast.getTextOfLatestToast());
        // Offline, nothing is started and the screen finishes itself after showing the toast.
        assertNull(shadowOf(pantalla).getNextStartedActivity());
        assertTrue(pantalla.isFinishing());
    }
}
