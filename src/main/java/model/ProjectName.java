/*
 * Wraps fields id and name behind setProjectId/getProjectId and setProjectName/getProjectName; id
 * reads 0 and name null when unset.
 */
package model;

/**
 * A row of the Project table.
 */
public class ProjectName {
    private int id;
    private String name;

    public void setProjectId(int id) { this.id = id; }
    public int getProjectId() { return id; }
    public void setProjectName(String name) { this.name = name; }
    public String getProjectName() { return name; }
}
