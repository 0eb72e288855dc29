// Stand-in for the maker's library pe.com.sielibsdroid, rebuilt from its callers: base of reply beans carrying the server's result id and text.
package pe.com.sielibsdroid.bean;

import java.io.Serializable;

public class BeanHTTP implements Serializable {

    private int idResultado;
    private String resultado;

    public int getIdResultado() {
        return idResultado;
    }

    public void setIdResultado(int idResultado) {
        this.idResultado = idResultado;
    }

    public String getResultado() {
        return resultado;
    }

    public void setResultado(String resultado) {
        this.resultado = resultado;
    }
}
