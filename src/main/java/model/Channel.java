/*
 * Name-list row; setId and getShapeId share the same int field.
 */
package model;

/**
 * A channel in the name list; id -1 marks a series heading row.
 */
public class Channel {
    private int id;
    private String name;

    public void setId(int id) { this.id = id; }
    public int getShapeId() { return id; }
    public void setName(String name) { this.name = name; }
    public String getName() { return name; }
}
