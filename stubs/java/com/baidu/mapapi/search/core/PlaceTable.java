// Part of the stand-in for the Baidu map, location and search SDK, which no registry serves (not
// an SDK class): the place table that reverse geocoding, POI search and location addresses answer
// from. It is read once from the file named by -Dstub.places, by default stubs/baidu/places.tsv
// relative to the working directory (the repository root): one place a line, tab separated
// name, address, province, city, district, lat, lng; lines starting with # are comments.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PlaceTable {
    private static List<Place> places;

    public static class Place {
        public String name, address, province, city, district;
        public LatLng location;

        public PoiInfo toPoiInfo() {
            PoiInfo poi = new PoiInfo();
            poi.name = name;
            poi.address = address;
            poi.city = city;
            poi.location = location;
            return poi;
        }
    }

    public static synchronized List<Place> all() {
        if (places == null) {
            String path = System.getProperty("stub.places", "stubs/baidu/places.tsv");
            List<Place> list = new ArrayList<>();
            try {
                for (String line : Files.readAllLines(Paths.get(path), StandardCharsets.UTF_8)) {
                    if (line.trim().isEmpty() || line.startsWith("#")) {
                        continue;
                    }
                    String[] f = line.split("\t");
                    Place p = new Place();
                    p.name = f[0];
                    p.address = f[1];
                    p.province = f[2];
                    p.city = f[3];
                    p.district = f[4];
                    p.location = new LatLng(Double.parseDouble(f[5]), Double.parseDouble(f[6]));
                    list.add(p);
                }
            } catch (IOException e) {
                throw new IllegalStateException("place table not readable: " + path, e);
            }
            places = list;
        }
        return places;
    }

    /** All places, nearest to point first. */
    public static List<Place> byDistance(final LatLng point) {
        List<Place> list = new ArrayList<>(all());
        Collections.sort(list, new Comparator<Place>() {
            @Override
            public int compare(Place a, Place b) {
                return Double.compare(distance(point, a.location), distance(point, b.location));
            }
        });
        return list;
    }

    /** Metres between two points (equirectangular, close enough for a city). */
    public static double distance(LatLng a, LatLng b) {
        double k = Math.PI / 180;
        double x = (b.longitude - a.longitude) * k * Math.cos((a.latitude + b.latitude) / 2 * k);
        double y = (b.latitude - a.latitude) * k;
        return Math.sqrt(x * x + y * y) * 6371000;
    }
}
