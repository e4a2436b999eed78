/*
 * Turns a list of NewsItem entries into rows of list_row_layout for a ListView, filling four text
 * views per row from the item at that position. Rows are recycled. The first time a row is built,
 * its views are looked up once and kept in a ViewHolder stored as the row's tag, and later binds
 * reuse them. On every bind the headline's size and color are read again from the
 * "opciones_usuarios" preferences, so a row recycled from another position still matches the
 * current settings.
 */
package com.brinora.diccionariobblicoadventista;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class CustomListAdapter extends BaseAdapter {
    /**
     * The caller's list is kept as given; getCount, getItem and getView all index into it by
     * position, so a position must stay below its size.
     */
    private ArrayList<NewsItem> listData;
    private LayoutInflater layoutInflater;
    SharedPreferences mispreferencias;

    public CustomListAdapter(Context context, ArrayList<NewsItem> listData) {
        this.listData = listData;
        layoutInflater = LayoutInflater.from(context);
        // Read on every getView call, so a size or theme stored here takes effect the next time
        // rows are bound.
        mispreferencias = context.getSharedPreferences("opciones_usuarios", Context.MODE_PRIVATE);//Declaramos variable  de las preferencias
    }


    @Override
    public int getCount() {
        return listData.size();
    }

    @Override
    public Object getItem(int position) {
        return listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so an id belongs to a slot in the list, not to a
        // particular item.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated with no parent, then stored with its holder in the tag so later binds can
            // reuse it.
            convertView = layoutInflater.inflate(R.layout.list_row_layout, null);
            holder = new ViewHolder();
            holder.headlineView = (TextView) convertView.findViewById(R.id.title);
            holder.reporterNameView = (TextView) convertView.findViewById(R.id.reporter);
            holder.nameid = (TextView) convertView.findViewById(R.id.id);
            holder.color = (TextView) convertView.findViewById(R.id.color);
            // Set only when the row is first created; recycled rows keep this limit.
            holder.reporterNameView.setMaxLines(2);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        //Se mira que tema el usuario ha elegido
        holder.headlineView.setTextSize(mispreferencias.getInt("tamano_textsize", 16));
        // The flags are applied in order, so the last true one wins: with thema1 and thema4 both
        // set, the headline ends black. If none is set, the color is left as the layout or the
        // previous bind left it.
        boolean tema1 = mispreferencias.getBoolean("thema1", false);
        boolean tema2= mispreferencias.getBoolean("thema2", false);
        boolean tema3= mispreferencias.getBoolean("thema3", false);
        boolean tema4= mispreferencias.getBoolean("thema4", false);
        if(tema1) {
           holder.headlineView.setTextColor(Color.WHITE);//Letra a Blanco

        }
        if(tema2){
            holder.headlineView.setTextColor(Color.WHITE);//Letra a Blanco
        }
        if(tema3){
            holder.headlineView.setTextColor(Color.WHITE);//Letra a Blanco
        }
        if(tema4){
            holder.headlineView.setTextColor(Color.BLACK);//Letra a Negro
        }



        // Every view in the holder is overwritten on each bind, so no text from a recycled row
        // survives.
        holder.headlineView.setText(listData.get(position).getHeadline());
        holder.reporterNameView.setText(listData.get(position).getName());
        holder.nameid.setText(listData.get(position).getid());
        holder.color.setText(listData.get(position).getcolor());

        return convertView;
    }

    static class ViewHolder {
        TextView headlineView;
        TextView reporterNameView;
        TextView nameid;
        TextView color;
    }
}
