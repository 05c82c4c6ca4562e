/*
 * Mutable holder for one entry: the shown label, the spoken text and a drawable id.
 */
package app.model;

public class ListItem {
	public String name;
	public String speakName;
	public Integer imageId;
}
