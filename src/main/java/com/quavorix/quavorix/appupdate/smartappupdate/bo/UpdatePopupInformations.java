/*
 * Holds the data for one update popup as plain public fields, and is Serializable so it can go
 * through Java serialization.
 */
package com.quavorix.quavorix.appupdate.smartappupdate.bo;

import java.io.Serializable;

public final class UpdatePopupInformations implements Serializable {

    public String title;

    public String deepLink;

    public String imageURL;

    public String updateContent;

    public String actionButtonLabel;

    public long versionCode;

    public String changelogContent;

    public int updatePopupType;

    public String packageName;
}
