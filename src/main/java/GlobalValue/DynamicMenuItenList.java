/*
 * Menu labels paired with the portal page URLs they open, plus web-service endpoints; as interface
 * fields all are implicitly public static final.
 */
package GlobalValue;

public interface DynamicMenuItenList {



    public static final String allUserData = "All UserData";
    public static final String uses = "Uses";
    public static final String calendarPubliInvitation_URLFirst ="http://portal.example/ServiceForWeb.asmx/GetSetRespond";
    public static final String calendarPubliInvitation_URLSecond ="http://services.example/BDCSWebServices/UrlEncoder.asmx/SetUrlReq";
    /**
     * Holds the same endpoint string as calendarPubliInvitation_URLSecond.
     */
    public static final String calendarReplyList_URLSecond ="http://services.example/BDCSWebServices/UrlEncoder.asmx/SetUrlReq";
    /**
     * AppId is read once when this interface is initialised, so later changes to
     * GlobalValue.AppId never reach these URLs.
     */
    public static final String allUserData_URL = "http://portal.example/AllUserData.aspx?APPID=" + GlobalValue.AppId;
    /**
     * Opened for the "Uses" label; its APPID is fixed at initialisation like allUserData_URL.
     */
    public static final String uses_URL ="http://portal.example/UsesAccounts.aspx?APPID=" + GlobalValue.AppId;
    public static final String transaction="Transactional";
    /**
     * Pairs with the "Transactional" label above.
     */
    public static final String transaction_URL="http://portal.example/CcAccountDetails.aspx?APPID=" + GlobalValue.AppId;
}
