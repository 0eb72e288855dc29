// Stand-in for the maker's library pe.com.sielibsdroid, rebuilt from its callers: description of a notification channel for SDNotificationManager.
package pe.com.sielibsdroid.bean;

public class BeanChannel {

    private String idChannel;
    private String nameChannel;
    private String descriptionChannel;
    // A secret channel hides its notifications on the lock screen.
    private boolean secret;

    public String getIdChannel() {
        return idChannel;
    }

    public void setIdChannel(String idChannel) {
        this.idChannel = idChannel;
    }

    public String getNameChannel() {
        return nameChannel;
    }

    public void setNameChannel(String nameChannel) {
        this.nameChannel = nameChannel;
    }

    public String getDescriptionChannel() {
        return descriptionChannel;
    }

    public void setDescriptionChannel(String descriptionChannel) {
        this.descriptionChannel = descriptionChannel;
    }

    public boolean isSecret() {
        return secret;
    }

    public void setSecret(boolean secret) {
        this.secret = secret;
    }
}
