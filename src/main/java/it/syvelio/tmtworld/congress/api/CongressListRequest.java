/*
 * Downloads the congress web page, parses it with HtmlCleaner and turns each matching div into a
 * Congress, returned inside a CongressList. RoboSpice calls loadDataFromNetwork on its worker, and
 * that call just delegates to fetchCongressList. That method reads the whole page into a node
 * tree, closes the connection, then walks every node with a visitor. Each div whose class contains
 * congresso is read field by field and appended to the shared congresses list. A div whose
 * coordinates or ID fail to parse is logged and dropped, and network failures surface as a
 * SpiceException.
 */
package it.syvelio.tmtworld.congress.api;

import android.text.Html;
import android.util.Log;

import com.google.common.base.Strings;
import com.octo.android.robospice.request.SpiceRequest;
import com.octo.android.robospice.persistence.exception.SpiceException;

import it.syvelio.tmtworld.congress.model.Congress;
import it.syvelio.tmtworld.congress.model.CongressList;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.htmlcleaner.CleanerProperties;
import org.htmlcleaner.HtmlCleaner;
import org.htmlcleaner.HtmlNode;
import org.htmlcleaner.TagNode;
import org.htmlcleaner.TagNodeVisitor;

public class CongressListRequest extends SpiceRequest<CongressList> {

    private final String serviceUrl;
    /**
     * Filled by the visitor during fetchCongressList and handed to the result; it is never
     * cleared, so a second fetch on the same request appends to the congresses of the first.
     */
    private final ArrayList<Congress> congresses;

    @Override
    public CongressList loadDataFromNetwork() throws SpiceException {
        return fetchCongressList();
    }

    /**
     * This class fetches the congress list by reading the website's HTML page.
     */
    public CongressListRequest() {
        super(CongressList.class);
        // The congress.url system property overrides the page address; without it the built-in
        // address is used.
        this.serviceUrl = System.getProperty("congress.url", "https://www.tmtworld.it/congress/");
        this.congresses = new ArrayList<Congress>();
    }

    public CongressList fetchCongressList() throws SpiceException {
        HtmlCleaner cleaner = new HtmlCleaner();

        // The HTML content is parsed through an html cleaner and its nodes are visited one by one.
        // Every congress is stored into a div with class "congresso", so the visitor
        // first finds that div, then reads the fields inside it by their class or tag name.
        try {
            // No timeouts are set, so HttpURLConnection defaults apply; an error status of 400 or
            // above makes getInputStream throw an IOException, which becomes a SpiceException
            // below.
            HttpURLConnection connection = (HttpURLConnection) new URL(this.serviceUrl).openConnection();
            connection.setRequestMethod("GET");

            InputStream in = new BufferedInputStream(connection.getInputStream());
            CleanerProperties props = cleaner.getProperties();
            props.setUseCdataForScriptAndStyle(false);
            props.setAdvancedXmlEscape(false);

            TagNode node;
            try {
                // The whole document is parsed into memory first, so the finally block can close
                // the stream and disconnect before traversal, even when cleaning throws.
                node = cleaner.clean(in);
            } finally {
                in.close();
                connection.disconnect();
            }

            // Each visit returns true, so the walk goes on over the whole tree, nested nodes
            // included.
            node.traverse(new TagNodeVisitor() {
                @Override
                public boolean visit(TagNode parentNode, HtmlNode htmlNode) {
                    if (htmlNode instanceof TagNode) {
                        TagNode tagNode = (TagNode) htmlNode;
                        // DIV BEGIN
                        if (tagNode.getName().equals("div")) {
                            String classValue = tagNode.getAttributeByName("class");
                            // if is a div containing congress data
                            if (classValue != null && classValue.contains("congresso")) {
                                Congress congress = new Congress();

                                // get congress title
                                TagNode[] headings = tagNode.getElementsByName("h1", true);
                                // Only the first h1 found anywhere inside the div is used;
                                // Html.fromHtml strips markup and decodes entities in its text.
                                if (headings.length != 0) {
                                    TagNode heading = headings[0];
                                    // remove extra html tags
                                    congress.setTitle(Html.fromHtml(heading.getText().toString()).toString());
                                }

                                // an image with class "certificato" is the ECM logo, hence the congress is ECM certified;
                                // any other image is the congress picture
                                TagNode[] imgs = tagNode.getElementsByName("img", true);
                                // Every img in the div is checked: a certificato image only sets
                                // the ECM flag, and each other image overwrites the image URL, so
                                // with two pictures the second src is kept.
                                for (TagNode img : imgs) {
                                    String imgClass = img.getAttributeByName("class");
                                    if (imgClass != null && imgClass.contains("certificato")) {
                                        congress.setEcm(true);
                                    } else congress.setImageUrl(img.getAttributeByName("src"));
                                }

                                // starting date
                                TagNode[] elements = tagNode.getElementsByAttValue("class", "date_from hidden", true, false);
                                // getElementsByAttValue compares the whole class value ignoring
                                // case, so the element must carry exactly "date_from hidden"; only
                                // the first match is read, and empty text leaves the date unset.
                                if (elements.length != 0) {
                                    String dateFrom = elements[0].getText().toString();
                                    if (!dateFrom.isEmpty())
                                        congress.setDateFrom(dateFrom);
                                }

                                // ending date
                                elements = tagNode.getElementsByAttValue("class", "date_to hidden", true, false);
                                if (elements.length != 0) {
                                    String dateTo = elements[0].getText().toString();
                                    if (!dateTo.isEmpty())
                                        congress.setDateTo(dateTo);
                                }

                                // city
                                elements = tagNode.getElementsByAttValue("class", "city", true, false);
                                if (elements.length != 0) {
                                    String city = elements[0].getText().toString();
                                    if (!city.isEmpty())
                                        congress.setCity(city);
                                }

                                // location name
                                elements = tagNode.getElementsByAttValue("class", "location", true, false);
                                if (elements.length != 0) {
                                    String locationName = elements[0].getText().toString();
                                    if (!locationName.isEmpty())
                                        congress.setLocationName(locationName);
                                }

                                // location full address
                                elements = tagNode.getElementsByAttValue("class", "location_address", true, false);
                                if (elements.length != 0) {
                                    // The text "null" is treated like an empty address and
                                    // skipped; a real address goes through Html.fromHtml to strip
                                    // markup.
                                    String address = elements[0].getText().toString();
                                    // a valid string containing something was found
                                    if (!address.isEmpty() && !address.equals("null"))
                                        // remove extra html tags
                                        congress.setAddress(Html.fromHtml(address).toString());
                                }

                                // location coordinates
                                TagNode[] latitudes = tagNode.getElementsByAttValue("class", "location_lat hidden", true, false);
                                TagNode[] longitudes = tagNode.getElementsByAttValue("class", "location_long hidden", true, false);
                                // Coordinates are set only when both elements exist and both texts
                                // are non-empty; a lone latitude is ignored.
                                if (latitudes.length != 0 && longitudes.length != 0) {
                                    String recoveredLatitude = latitudes[0].getText().toString();
                                    String recoveredLongitude = longitudes[0].getText().toString();
                                    if (!recoveredLatitude.isEmpty() && !recoveredLongitude.isEmpty()) {
                                        try {
                                            congress.setLatitude(Double.parseDouble(recoveredLatitude));
                                            congress.setLongitude(Double.parseDouble(recoveredLongitude));
                                        } catch (NumberFormatException e) {
                                            Log.e("NetworkRequest", "Error while reading congress coordinates");
                                            // Returning true here skips the rest of this div,
                                            // including congresses.add, so this congress is
                                            // dropped while the traversal carries on with the next
                                            // nodes.
                                            return true;
                                        }
                                    }
                                }

                                // notice
                                elements = tagNode.getElementsByAttValue("class", "notice hidden", true, false);
                                if (elements.length != 0) {
                                    String notice = elements[0].getText().toString();
                                    if (!notice.isEmpty())
                                        congress.setNotice(notice);
                                }

                                // ID
                                elements = tagNode.getElementsByAttValue("class", "congressi-id hidden", true, false);
                                if (elements.length != 0) {
                                    try {
                                        // parseInt rejects empty text and surrounding spaces, so a
                                        // blank ID element also drops the whole congress; a div
                                        // with no ID element is still added.
                                        congress.setId(Integer.parseInt(elements[0].getText().toString()));
                                    } catch (NumberFormatException e) {
                                        Log.e("NetworkRequest", "Error while reading congress ID");
                                        return true;
                                    }
                                }

                                // these links contain URLs to congress data
                                elements = tagNode.getElementsByName("a", true);
                                for (TagNode congressLink : elements) {
                                    String linkText = congressLink.getText().toString();

                                    // Link text must equal one of these labels exactly, case and
                                    // spacing included; other links are ignored, and a later link
                                    // with the same label overwrites an earlier one.
                                    switch (linkText) {
                                        case "Iscrizione":
                                            String registrationUrl = congressLink.getAttributeByName("href");
                                            if (!Strings.isNullOrEmpty(registrationUrl))
                                                congress.setRegistrationUrl(registrationUrl);
                                            break;

                                        case "Programma":
                                            String program = congressLink.getAttributeByName("href");
                                            if (!Strings.isNullOrEmpty(program))
                                                congress.setProgramUrl(program);
                                            break;

                                        case "Slide kit":
                                            String slideUrl = congressLink.getAttributeByName("href");
                                            if (!Strings.isNullOrEmpty(slideUrl))
                                                congress.setSlideUrl(slideUrl);
                                            break;
                                    }
                                }

                                // Reached only when the coordinates and ID parsed or were absent.
                                congresses.add(congress);
                            }
                        }
                        // DOM DIV END
                    }
                    return true;
                }
            });
        } catch (IOException e) {
            // String.valueOf turns a null exception message into the text "null" before logging.
            Log.e("NetworkRequest", String.valueOf(e.getMessage()));
            throw new SpiceException(e);
        }

        // Built after the whole tree has been walked, so it holds every congress found, in the
        // order the traversal met them.
        CongressList congressList = new CongressList();
        congressList.setCongressList(congresses);

        return congressList;
    }
}
