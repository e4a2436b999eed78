/*
 * Opens the developer's page in the Play Store when the device has a Wi-Fi or mobile connection;
 * otherwise it shows a message and closes itself. estaConectado decides the connection by asking
 * the ConnectivityManager about Wi-Fi first and mobile second. A missing manager or missing
 * network info counts as not connected.
 */
package com.brinora.diccionariobblicoadventista;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.widget.Toast;

public class moreapps extends AppCompatActivity {

    private WebView mWebview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moreapps);
        if (estaConectado())
        {
            try {
                // The web URL is tried first. If no app on the device can handle it,
                // ActivityNotFoundException is caught and the market: scheme is tried instead.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/dev?id=0000000000000000000"));
                startActivity(intent);
            } catch (ActivityNotFoundException e) { //No existe play store
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://dev?id=0000000000000000000"));
                startActivity(intent);
            }

        }else{
            // Without a connection the screen closes at once, after estaConectado has shown its
            // message.
            finish();
        }

    }

    /**
     * Returns true if either Wi-Fi or mobile is connected. Mobile is only checked when Wi-Fi is
     * not connected, and the no-access message is built only on the false path.
     */
    protected Boolean estaConectado() {
        if (conectadoWifi()) {
            Toast.makeText(this, "Conectado Wifi", Toast.LENGTH_SHORT);
            return true;
        } else {
            if (conectadoRedMovil()) {
                Toast.makeText(this, "Conectado Red Movil...", Toast.LENGTH_SHORT);
                return true;
            } else {
                Toast.makeText(this, "Sin Acceso a Internet. Conectate a la Red y vuelve a Intentarlo", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
    }
    /**
     * A null manager, null Wi-Fi info or a network that is not connected all end in false.
     */
    protected Boolean conectadoWifi(){
        ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null)
        {
            NetworkInfo info = connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (info != null)
            {
                if (info.isConnected())
                {
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * Same three checks as conectadoWifi, applied to the mobile network type.
     */
    protected Boolean conectadoRedMovil(){
        ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null)
        {
            NetworkInfo info = connectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (info != null)
            {
                if (info.isConnected())
                {
                    return true;
                }
            }
        }
        return false;
    }
}
