// Stand-in for the maker's library pe.com.sielibsdroid, rebuilt from its callers: the library's shared enums (host kind, request result, dialog kind).
package pe.com.sielibsdroid.util;

public class ConfiguracionLib {

    /**
     * Kind of host that started a request; it tells HttpConexion how to reach the host.
     */
    public enum EnumTypeActivity {
        SD_COMPACT_ACTIVITY,
        SD_SERVICE
    }

    /**
     * Result of a request. The *_MSG results carry a text the library shows to the user; with the
     * *_NOMSG results the host decides what to show.
     */
    public enum EnumServerResponse {
        OK_MSG(1),
        OK_NOMSG(2),
        ERROR_MSG(-1),
        ERROR_NOMSG(-2),
        ERROR_SERVER(-3),
        ERROR_NOCONEXION(-4);

        private final int value;

        EnumServerResponse(int piValue) {
            value = piValue;
        }

        public int getValue() {
            return value;
        }

        /**
         * Maps a server id to its result. Another positive id counts as a success without message
         * (OK_NOMSG) and any other id as ERROR_NOMSG, so hosts that switch on the result never
         * get null.
         */
        public static EnumServerResponse get(int piValue) {
            for (EnumServerResponse loResponse : values()) {
                if (loResponse.value == piValue) {
                    return loResponse;
                }
            }
            return piValue > 0 ? OK_NOMSG : ERROR_NOMSG;
        }
    }

    /**
     * Look of a system dialog: an error or an information.
     */
    public enum EnumTypeDialog {
        ERROR,
        INFORMATION
    }
}
