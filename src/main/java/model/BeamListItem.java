/*
 * Name-list row; setBeamId and getShapeId read and write the same id field.
 */
package model;

/**
 * A beam in the name list; id -1 marks a series heading row.
 */
public class BeamListItem {
    private int id;
    private String name;

    public void setBeamId(int id) { this.id = id; }
    public int getShapeId() { return id; }
    public void setName(String name) { this.name = name; }
    public String getName() { return name; }
}
