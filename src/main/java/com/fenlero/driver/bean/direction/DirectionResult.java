package com.fenlero.driver.bean.direction;

import java.io.Serializable;
import java.util.List;

/**
 * The Google Directions answer as Gson reads it: the status ("OK" when routes were found) and the
 * alternative routes, each with its legs and its encoded overview polyline. Field names are the
 * keys of that answer.
 */
public class DirectionResult implements Serializable {

    /**
     * Which of the alternative routes getRouteOverviewDistance picks.
     */
    public enum DirectionOverview {
        // the route with the shortest total distance
        MINOR
    }

    public String status;
    private List<Route> routes;

    /**
     * Returns the encoded overview polyline of the route chosen by poOverview, or null when the
     * answer has no route.
     */
    public String getRouteOverviewDistance(DirectionOverview poOverview) {
        Route loElegida = null;
        long lnDistanciaElegida = 0;
        if (routes == null) {
            return null;
        }
        for (Route loRoute : routes) {
            long lnDistancia = loRoute.fnDistanciaTotal();
            // MINOR keeps the route whose legs add up to the fewest metres
            if (loElegida == null || (poOverview == DirectionOverview.MINOR && lnDistancia < lnDistanciaElegida)) {
                loElegida = loRoute;
                lnDistanciaElegida = lnDistancia;
            }
        }
        if (loElegida == null || loElegida.getOverview_polyline() == null) {
            return null;
        }
        return loElegida.getOverview_polyline().getPoints();
    }

    /**
     * One alternative route.
     */
    public static class Route implements Serializable {

        private List<Leg> legs;
        private Polyline overview_polyline;

        public Polyline getOverview_polyline() {
            return overview_polyline;
        }

        /**
         * Sum of the leg distances in metres.
         */
        public long fnDistanciaTotal() {
            long lnTotal = 0;
            if (legs != null) {
                for (Leg loLeg : legs) {
                    if (loLeg.getDistance() != null) {
                        lnTotal += loLeg.getDistance().getValue();
                    }
                }
            }
            return lnTotal;
        }
    }

    /**
     * One leg of a route, between two waypoints.
     */
    public static class Leg implements Serializable {

        private Distance distance;

        public Distance getDistance() {
            return distance;
        }
    }

    /**
     * A distance: value in metres.
     */
    public static class Distance implements Serializable {

        private long value;

        public long getValue() {
            return value;
        }

        public void setValue(long value) {
            this.value = value;
        }
    }

    /**
     * An encoded polyline.
     */
    public static class Polyline implements Serializable {

        private String points;

        public String getPoints() {
            return points;
        }
    }
}
