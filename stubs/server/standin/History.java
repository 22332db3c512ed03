/*
 * Stand-in for the app's web backend: the history web pages the admin screens open in a WebView
 * (His*.aspx, AllUserData.aspx and the like), listing rows of the tables the app's requests filled,
 * and each list as a PDF (Name.pdf beside Name.aspx) that the page links to.
 */
package standin;

import static standin.StandIn.newest;
import static standin.StandIn.pick;
import static standin.StandIn.t;
import static standin.StandIn.where;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class History {

    private History() {
    }

    /** Rows a page lists, or null for a page that lists none. */
    static List<Map<String, String>> rows(String page, Req q) {
        switch (page.toLowerCase()) {
            case "hislistoflocalproblem.aspx":
                return pick(newest(t("localproblems")), "DateTime", "UPID", "Content", "ContentUrl");
            case "hisviewpublicpost.aspx":
                return pick(newest(t("posts")), "DateTime", "UPID", "Content", "ContentUrl");
            case "hisactiontaken.aspx":
                return pick(newest(t("actions")), "DateTime", "Action", "ContentUrl");
            case "hisoffpubinvitation.aspx":
                return pick(newest(where(t("invitations"), "via", "ADMIN")), "DateTime", "Content", "Venue", "Date", "Time");
            case "hisupdateplanning.aspx":
                return pick(newest(t("planupdates")), "Datetime", "PlanningId", "Description");
            case "hispostsurveyque.aspx":
                return pick(newest(t("surveys")), "CreateDatetime", "QuesText");
            case "hisaudiovideogallery.aspx":
                return pick(newest(t("gallery")), "dateTime", "ContentType", "URL");
            case "hispressrellconf.aspx":
                return pick(newest(t("press")), "PressReleaseDateTime", "PressType", "MsgText", "ConferenceDate", "ConferenceTime");
            case "hisskaryakartaworkersess.aspx":
                return pick(newest(where(t("tracking"), "TypeofTracking", "BM")), "DateTime", "TrackingID", "GroupID");
            case "hisinteraction.aspx":
                return pick(newest(t("communications")), "Datetimes", "CommunicationNo", "Title", "Responded");
            case "publicchathistorydisplay.aspx": {
                List<Map<String, String>> rows = q.p("Date").isEmpty() ? t("chat")
                        : StandIn.between(t("chat"), q.p("Date"), q.p("Date"));
                return pick(newest(rows), "DateTime", "UPID", "content");
            }
            case "alluserdata.aspx": {
                List<Map<String, String>> out = new ArrayList<>();
                for (Map<String, String> u : where(t("users"), "Verified", "1")) {
                    out.add(StandIn.row("UPID", u.get("UPID"), "Name", Account.name(u), "Mob", u.get("Mob"),
                            "Email", u.get("Email")));
                }
                return out;
            }
            case "ivrcallcenhis.aspx":
                return pick(newest(t("voicefiles")), "Datetime", "CallingNo", "FileUrl");
            default:
                return null;
        }
    }

    /** The page's link to its rows as a PDF (the page name with .pdf, the same query). */
    static String pdfLink(String page, Req r) {
        String base = page.substring(0, page.lastIndexOf('.'));
        return "<p><a href=\"" + base + ".pdf" + (r.rawQuery == null ? "" : "?" + r.rawQuery.replace("&", "&amp;"))
                + "\">PDF</a></p>";
    }

    /** Name.pdf: the rows of page Name.aspx as a one-page PDF, a line a row. */
    static Object pdf(Req r) {
        String name = r.rawPath.substring(r.rawPath.lastIndexOf('/') + 1);
        String page = name.substring(0, name.length() - 4);
        Req q = r.has("_FK") ? Tracking.tokenParams(r.p("_FK")) : r;
        List<Map<String, String>> rows = q == null ? null : rows(page + ".aspx", q);
        if (rows == null) {
            return null;
        }
        StringBuilder text = new StringBuilder("BT /F1 10 Tf 40 800 Td 14 TL (" + pdfText(page) + ") Tj");
        for (Map<String, String> row : rows) {
            text.append(" T* (").append(pdfText(String.join("  ", row.values()))).append(") Tj");
        }
        text.append(" ET");
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R"
                + " /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] at = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            at[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : at) {
            pdf.append(String.format("%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** Text as a PDF string literal holds it (Latin-1, brackets and backslashes escaped). */
    private static String pdfText(String s) {
        return s.replaceAll("[^\\x20-\\xff]", "?").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
    }
}
