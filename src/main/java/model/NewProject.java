/*
 * Holds only a name and carries no id.
 */
package model;

/**
 * The name of a project to insert.
 */
public class NewProject {
    private String name;

    public void setName(String name) { this.name = name; }
    public String getName() { return name; }
}
