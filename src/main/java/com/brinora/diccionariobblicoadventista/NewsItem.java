package com.brinora.diccionariobblicoadventista;

/**
 * One row of the search results. The headline is the dictionary topic; name, id and color fill
 * the row's other views and are not set by any search.
 */
public class NewsItem {
    private String headline;
    private String name;
    private String id;
    private String color;

    public String getHeadline() {
        return headline;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public String getName() {
        return name;
    }

    public String getid() {
        return id;
    }

    public String getcolor() {
        return color;
    }
}
