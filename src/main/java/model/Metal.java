/*
 * Plain holder for one metal: the id, name and density set by callers are returned unchanged, and
 * unset values read as 0 or null.
 */
package model;

/**
 * A metal and its density, from the MetalDensity table.
 */
public class Metal {
    private int id;
    private String name;
    private double density;

    public void setId(int id) { this.id = id; }
    public int getId() { return id; }
    public void setName(String name) { this.name = name; }
    public String getName() { return name; }
    public void setDensity(double density) { this.density = density; }
    public double getDensity() { return density; }
}
