/*
 * Mutable holder for one computed shape line, with no logic or checks. All numeric amounts are
 * boxed Doubles, so each getter returns null until its setter runs. Unboxing that null into a
 * double throws NullPointerException.
 */
package model;

/**
 * A calculated shape line to be stored into a project.
 */
public class CalculatedItem {
    /**
     * projectId and shapeType are primitive ints and read as 0 when unset, unlike the Double
     * fields below.
     */
    private int projectId;
    private int shapeType;
    private String shapeName;
    private Double length;
    private Double quantity;
    private Double totalWeight;
    private Double totalPrice;
    private Double price;
    private Double unitWeight;

    public void setProjectId(int projectId) { this.projectId = projectId; }
    public int getProjectId() { return projectId; }
    public void setShapeType(int shapeType) { this.shapeType = shapeType; }
    public int getShapeType() { return shapeType; }
    public void setShapeName(String shapeName) { this.shapeName = shapeName; }
    public String getShapeName() { return shapeName; }
    /**
     * Each Double setter stores the given reference, null included; nothing is computed from the
     * other fields here.
     */
    public void setLength(Double length) { this.length = length; }
    public Double getLength() { return length; }
    public void setQuantity(Double quantity) { this.quantity = quantity; }
    public Double getQuantity() { return quantity; }
    public void setTotalWeight(Double totalWeight) { this.totalWeight = totalWeight; }
    public Double getTotalWeight() { return totalWeight; }
    public void setTotalPrice(Double totalPrice) { this.totalPrice = totalPrice; }
    public Double getTotalPrice() { return totalPrice; }
    public void setPrice(Double price) { this.price = price; }
    public Double getPrice() { return price; }
    public void setUnitWeight(Double unitWeight) { this.unitWeight = unitWeight; }
    public Double getUnitWeight() { return unitWeight; }
}
