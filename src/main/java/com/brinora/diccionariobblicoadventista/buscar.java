/*
 * Search screen for dictionary topics. Each edit of the search field reruns a substring search,
 * while the button lists every topic in order. Both paths build a fresh DatabaseAccess, copy
 * column 0 of each row into a NewsItem headline, close the cursor and database, and hand the list
 * to a new CustomListAdapter. Tapping a row opens mostrar with that headline as the "titulo"
 * extra. The background and search field follow the same stored text size and theme flags as the
 * other screens.
 */
package com.brinora.diccionariobblicoadventista;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class buscar extends AppCompatActivity{
    private static final String TAG = "buscar";
    String TextoCopiado;
    String ComentarioCopiado;
    String  Capitulo;
    String Versiculo;
    String libro_abre;
    ListView lista;
    ArrayList lista2;
    Button ver_todos;
    private EditText texto;
    DatabaseAccess db_comentario;

    List<String> item = null;
    List<String> item2 = null;
    NewsItem newsData;
    Integer vers;
    TextView txt_buscado;
    DatabaseAccess db;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buscar);

        final TextView mensaje = (TextView) findViewById(R.id.mensaje) ;
        ver_todos = (Button) findViewById(R.id.busca_todas);

        texto = (EditText) findViewById(R.id.buscar_palabra);

        //Proceso para buscar cuando se esta escribiendo
        texto.addTextChangedListener(new TextWatcher(){
            // Runs after every edit, so each typed or deleted character triggers a full new query
            // and a new adapter.
            public void afterTextChanged(Editable s) {
                //Protegemos por el minimo de caracteres
                ListView lv = (ListView)findViewById(R.id.listView_resultado_himnos);
                // Any non-empty text searches, even a single character. Clearing the field hides
                // the results and brings back the message without running a query, so the old rows
                // stay in the hidden view.
                if (s.length()>=1) {
                    lv.setVisibility(View.VISIBLE);
                    mensaje.setVisibility(View.INVISIBLE);
                    // setHeight is in pixels: 0 collapses the message while results are visible,
                    // and 100 restores it when the field is empty.
                    mensaje.setHeight(0);
                    buscar();


                } else {
                    lv.setVisibility(View.INVISIBLE);
                    mensaje.setVisibility(View.VISIBLE);
                    mensaje.setHeight(100);

                }
            }
            public void beforeTextChanged(CharSequence s, int start, int count, int after){}
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
        });

        ver_todos.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Mostramos todas las palabras
                ListView lv = (ListView)findViewById(R.id.listView_resultado_himnos);
                    // This makes the list visible and hides the message, the same as typing does.
                    lv.setVisibility(View.VISIBLE);
                    mensaje.setVisibility(View.INVISIBLE);
                    mensaje.setHeight(0);

                    // Unlike typing, this lists every topic sorted ascending, with no 50-row
                    // limit, and ignores the search field's text.
                    buscar_todas();

            }
        });




        //Definimos el tema del usuario
        EditText editText2 = (EditText) findViewById(R.id.buscar_palabra);
        SharedPreferences mispreferencias = getSharedPreferences("opciones_usuarios", Context.MODE_PRIVATE);//Declaramos variable  de las preferencias
        // The stored value is applied in setTextSize's default unit, scaled pixels; 16 is used
        // when nothing is stored.
        editText2.setTextSize(mispreferencias.getInt("tamano_textsize", 16));
        //Se mira que tema el usuario ha elegido
        boolean tema1 = mispreferencias.getBoolean("thema1", false);
        boolean tema2= mispreferencias.getBoolean("thema2", false);
        boolean tema3= mispreferencias.getBoolean("thema3", false);
        boolean tema4= mispreferencias.getBoolean("thema4", false);
        LinearLayout mainLayout = (LinearLayout) findViewById(R.id.activity_buscar);

        // The four checks run in order and later ones overwrite earlier ones, so if several flags
        // are true the last wins: thema1 and thema3 together leave the brown texture. With no flag
        // set, the layout's own background and colors stay.
        if(tema1) {
            mainLayout.setBackgroundColor(getResources().getColor(R.color.colorAccent));//Cambiar a color
            editText2.setTextColor(Color.WHITE);//Letra a Blanco
            editText2.setHintTextColor(getResources().getColor(R.color.op70));//Cambiamos color a transparencia del 70
        }
        if(tema2){
            mainLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.textura_azul));//Cambiar fondo textura azul
            editText2.setTextColor(Color.WHITE);//Letra a Blanco
            editText2.setHintTextColor(getResources().getColor(R.color.op70));//Cambiamos color a transparencia del 70
        }
        if(tema3){
            mainLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.textura_cafe));//Cambiar fondo a textura cafe
            editText2.setTextColor(Color.WHITE);//Letra a Blanco
            editText2.setHintTextColor(getResources().getColor(R.color.op70));//Cambiamos color a transparencia del 70
        }
        if(tema4){
            mainLayout.setBackgroundColor(Color.WHITE);//Cambiar fondo a blanco
            editText2.setTextColor(Color.BLACK);//Letra a Negro
            editText2.setHintTextColor(getResources().getColor(R.color.op70));//Cambiamos color a transparencia del 70
        }
    }//OnCreate
    private void buscar() {
        ArrayList<NewsItem> newsList = getListData();
        //Listar los datos de la BD
        final ListView lv1 = (ListView) findViewById(R.id.listView_resultado_himnos);
        // A new adapter is built over the fresh list on each call rather than updating the
        // previous one.
        lv1.setAdapter(new CustomListAdapter(this, newsList));
        lv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> a, View v, int position, long id) {
                // The clicked NewsItem carries only its headline, which mostrar uses as the exact
                // topic to look up.
                NewsItem obj = (NewsItem) lv1.getItemAtPosition(position);

                Intent values = new Intent(buscar.this, mostrar.class);
                values.putExtra("titulo", obj.getHeadline());
                startActivity(values);
            } });
    }
    private void buscar_todas() {
        ArrayList<NewsItem> newsList = getListData_todas();
        //Listar los datos de la BD
        final ListView lv1 = (ListView) findViewById(R.id.listView_resultado_himnos);
        // Same click handling as buscar(); the handler is attached again each time the list is
        // rebuilt.
        lv1.setAdapter(new CustomListAdapter(this, newsList));
        lv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> a, View v, int position, long id) {
                NewsItem obj = (NewsItem) lv1.getItemAtPosition(position);

                Intent values = new Intent(buscar.this, mostrar.class);
                values.putExtra("titulo", obj.getHeadline());
                startActivity(values);
            } });
    }
    private ArrayList<NewsItem> getListData() {
        //Se conecta con la BD
        db = new DatabaseAccess(this);
        // The DatabaseAccess built just above is per query and is closed at the end, so no
        // connection stays open between keystrokes.
        Cursor cursor;
        Log.e(null,"++++++++++++++BUSCAR");

         EditText editText = (EditText) findViewById(R.id.buscar_palabra);

        // The text is read from the field at call time, so it matches what afterTextChanged has
        // just seen.
        cursor=db.getpalabra(editText.getText().toString()) ;
        ArrayList<NewsItem> listMyData = new ArrayList<NewsItem>();
        NewsItem newsData = null;

        // moveToFirst returns false when nothing matches, so an empty result gives an empty list
        // and the view shows no rows.
        if (cursor.moveToFirst()) {
            do {
                newsData = new NewsItem();
                // Only column 0 is copied; mostrar later matches this value against topic.
                newsData.setHeadline(cursor.getString(0));
                Log.e(null,"++++++++++++++++ ID: "+cursor.getString(0));

                listMyData.add(newsData);
            } while (cursor.moveToNext());
        }
        // The cursor is closed before the database because close() also shuts the helper that
        // backs it.
        cursor.close();
        db.close();
        return listMyData;
    }
    private ArrayList<NewsItem> getListData_todas() {
        //Se conecta con la BD
        db = new DatabaseAccess(this);
        Cursor cursor;

        cursor=db.getpalabra_todas() ;
        ArrayList<NewsItem> listMyData = new ArrayList<NewsItem>();
        NewsItem newsData = null;

        if (cursor.moveToFirst()) {
            do {
                newsData = new NewsItem();
                newsData.setHeadline(cursor.getString(0));
                Log.e(null,"++++++++++++++++ ID: "+cursor.getString(0));

                listMyData.add(newsData);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return listMyData;
    }
}//Activity
