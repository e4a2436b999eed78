/*
 * Shows one dictionary entry. The topic passed as the "titulo" extra is looked up, its text is
 * cleaned of backslash markers and rendered as HTML, and the screen is themed from the stored
 * preferences. A long press on the body offers copy or share, and each choice also loads a
 * full-screen ad that shows itself once loaded. The options menu opens opciones, or grows or
 * shrinks the body text by 4 pixels at a time.
 */
package com.brinora.diccionariobblicoadventista;

import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.util.TypedValue;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class mostrar extends AppCompatActivity {
    DatabaseAccess db;
    TextView titulo;
    TextView contenido;
    ScaleGestureDetector scaleGestureDetector;
    InterstitialAd mInterstitialAd;
    AdRequest adRequest;
    Intent intent;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mostrar);

        //Llamado principal al primer método
        buscar();//Entramos al método de capturar los Strings
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        //Anuncios
        mAdView =(AdView)findViewById(R.id.adView2);
        // AdRequest
        AdRequest request = new AdRequest.Builder().build();
        // Cargamos el anuncio
        mAdView.loadAd(request);


        //Definimos los controles a copiar
        registerForContextMenu(findViewById(R.id.contenido));
        // buscar() has already filled these views through its own lookups; the fields are assigned
        // here and are what the copy and share handlers read later.
        contenido = (TextView) findViewById(R.id.contenido);
        titulo= (TextView) findViewById(R.id.titulo);

        //Definimos el tema del usuario
        SharedPreferences mispreferencias = getSharedPreferences("opciones_usuarios", Context.MODE_PRIVATE);//Declaramos variable  de las preferencias
        // The stored value is applied in scaled pixels, default 16; the menu's size steps then
        // work from whatever pixel size this produces. Only the body takes this size, and the
        // title keeps its layout size.
        contenido.setTextSize(mispreferencias.getInt("tamano_textsize", 16));
        //Se mira que tema el usuario ha elegido
        boolean tema1 = mispreferencias.getBoolean("thema1", false);
        boolean tema2= mispreferencias.getBoolean("thema2", false);
        boolean tema3= mispreferencias.getBoolean("thema3", false);
        boolean tema4= mispreferencias.getBoolean("thema4", false);
        LinearLayout mainLayout = (LinearLayout) findViewById(R.id.activity_mostrar);
        // Later flags overwrite earlier ones, so with several true the last wins; with none set,
        // the layout's colors stay.
        if(tema1) {
            mainLayout.setBackgroundColor(getResources().getColor(R.color.colorAccent));//Cambiar a color

            contenido.setTextColor(Color.WHITE);//Letra a Blanco
            titulo.setTextColor(Color.WHITE);

         }
        if(tema2){
            mainLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.textura_azul));//Cambiar fondo textura azul

            contenido.setTextColor(Color.WHITE);//Letra a Blanco
            titulo.setTextColor(Color.WHITE);

        }
        if(tema3){
            mainLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.textura_cafe));//Cambiar fondo a textura cafe

            contenido.setTextColor(Color.WHITE);//Letra a Blanco
            titulo.setTextColor(Color.WHITE);

          }
        if(tema4){
            mainLayout.setBackgroundColor(Color.WHITE);//Cambiar fondo a blanco

            contenido.setTextColor(Color.BLACK);//Letra a Negro
            titulo.setTextColor(Color.BLACK);


        }
    }//Oncreate

    private void buscar() {
        //Creamos un objeto db para crear la conexión a la BD
        db = new DatabaseAccess(this);

        //Obtenemos los datos capturados desde la lista principal
        String xTitulo = getIntent().getStringExtra("titulo");//Titulo de la cabecera superior de la app

        TextView tResult = (TextView) findViewById(R.id.contenido);
        Cursor cursor;
        //Realizamos la query a la BD pasandole el titulo como parametro
        cursor= db.get_contenido(xTitulo) ;

        // If no row matches the topic, neither view is set and both keep their layout text. With
        // several rows each pass overwrites the previous one, so the final row is what is shown.
        if (cursor.moveToFirst()) {
            do {
                // The second column of the row is taken as the body text.
                String text=cursor.getString(1);
                // The regex "\\\\" matches one backslash, so "a\par b" becomes "a --par b", and
                // the next replacement turns that into "a b".
                text=text.replaceAll("\\\\"," --");
                text=text.replaceAll(" --par "," ");
                text=text.replaceAll("--par"," ");

                TextView txtTitulo = (TextView) findViewById(R.id.titulo);//Titulo a mostrar
                txtTitulo.setText(xTitulo);
                // Html.fromHtml interprets any tags left in the text, so the body is displayed
                // styled rather than as raw markup.
                tResult.setText(Html.fromHtml(text));//Cargamos contenido
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();


    }//fin de buscar

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Id 1 opens opciones; ids 2 and 3 make the body text larger and smaller. All three are
        // handled in onOptionsItemSelected.
        menu.add(1, 1, 1, "Opciones").setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_NEVER);
        menu.add(1, 2, 2, "Aumentar Letra").setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_NEVER);
        menu.add(1, 3, 3, "Disminuir Letra").setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_NEVER);
        return true;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        menu.setHeaderTitle("Opciones");
        // These ids, 0 and 1, are handled in onContextItemSelected. They are separate from the
        // options menu's ids even though the numbers overlap.
        menu.add(0, 0, 0, "Copiar");
        menu.add(0, 1, 0, "Compartir");
    }


    private void showInterstitial() {
        // Called only from onAdLoaded listeners attached right after mInterstitialAd is assigned,
        // so the field is always set when this runs.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case 0:
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip is built from the views' current text, not from the database, so it
                // matches exactly what is displayed.
                ClipData clip = ClipData.newPlainText("label", titulo.getText().toString()+"-> "+contenido.getText().toString()+"\n\n"+ Html.fromHtml("Descarga nuestra aplicación Pack Adventista Para Android desde \n https://play.google.com/store/apps/details?id=com.example.paquete"));
                clipboard.setPrimaryClip(clip);

                //Puerta
                mInterstitialAd = new InterstitialAd(this);
                // A new interstitial is created on each copy, and its listener shows it over this
                // screen as soon as it loads.
                mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
                adRequest = new AdRequest.Builder().build();
                mInterstitialAd.loadAd(adRequest);
                mInterstitialAd.setAdListener(new AdListener(){
                    @Override
                    public void onAdLoaded() {
                        showInterstitial();
                    }
                });
                //Fin Puerta



                Toast.makeText(mostrar.this, titulo.getText().toString() + " Copiado!", Toast.LENGTH_LONG).show();
                return true;
            case 1:
                // The chooser lets the user pick a target app. The subject is the title in upper
                // case, and the body follows the copy format with a single newline before the
                // note.
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");

                String shareBody = titulo.getText().toString() + "-> " + contenido.getText().toString()+"\n"+ Html.fromHtml("Descarga nuestra aplicación Pack Adventista Para Android desde \nhttps://play.google.com/store/apps/details?id=com.example.paquete");
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT,titulo.getText().toString().toUpperCase());
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(sharingIntent, "Compartir Vía..."));


                //Puerta
                mInterstitialAd = new InterstitialAd(this);
                // As with copy, a fresh ad is loaded after the chooser starts and shows itself
                // when ready.
                mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
                adRequest = new AdRequest.Builder().build();
                mInterstitialAd.loadAd(adRequest);

                mInterstitialAd.setAdListener(new AdListener(){
                    @Override
                    public void onAdLoaded() {
                        showInterstitial();
                    }
                });



                //Fin Puerta
                return true;

            default:
                return super.onContextItemSelected(item);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //Entrada al Menú Opciones
        switch (item.getItemId()) {
            // No options item added in onCreateOptionsMenu has id 0, so this case only returns
            // true.
            case 0:
                return true;

            case 1:
                //Abrimos las opciones
                // Finishes this screen after starting opciones.
                Intent pagina5 = new Intent(this, opciones.class);
                startActivity(pagina5);
                // Because this screen is finished, leaving opciones does not come back to this
                // entry.
                finish();

                return true;

            case 2:
                //Aumentar Fuente
                aumentar_fuente();
                return true;
            case 3:
                //Disminuir Fuente
                disminuir_fuente();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void disminuir_fuente() {
        TextView contenido = (TextView) findViewById(R.id.contenido);
        // getTextSize is in pixels, so the change is in pixels too, and each call works from the
        // current size: 32 px becomes 28, then 24.
        contenido.setTextSize(TypedValue.COMPLEX_UNIT_PX, contenido.getTextSize() - 4);

    }

    private void aumentar_fuente() {
        TextView contenido = (TextView) findViewById(R.id.contenido);
        // The check happens before adding, so the largest reachable size is 76 px: from 72 one
        // more step gives 76, and after that further calls do nothing.
        if (contenido.getTextSize() <= 72) {//72 es el máximo tamaño de letra de la app

            contenido.setTextSize(TypedValue.COMPLEX_UNIT_PX, contenido.getTextSize() + 4);

            }

    }

}//Fin
