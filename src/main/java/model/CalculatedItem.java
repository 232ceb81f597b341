package model;

/**
 * A calculated shape line to be stored into a project.
 */
public class CalculatedItem {
    private int projectId;
    private int shapeType;
    private String shapeName;
    private double length;
    private double quantity;
    private double totalWeight;
    private double totalPrice;
    private double price;
    private double unitWeight;

    public void setProjectId(int projectId) { this.projectId = projectId; }
    public int getProjectId() { return projectId; }
    public void setShapeType(int shapeType) { this.shapeType = shapeType; }
    public int getShapeType() { return shapeType; }
    public void setShapeName(String shapeName) { this.shapeName = shapeName; }
    public String getShapeName() { return shapeName; }
    public void setLength(double length) { this.length = length; }
    public double getLength() { return length; }
    public void setQuantity(double quantity) { this.quantity = quantity; }
    public double getQuantity() { return quantity; }
    public void setTotalWeight(double totalWeight) { this.totalWeight = totalWeight; }
    public double getTotalWeight() { return totalWeight; }
    public void setTotalPrice(double totalPrice) { this.totalPrice = totalPrice; }
    public double getTotalPrice() { return totalPrice; }
    public void setPrice(double price) { this.price = price; }
    public double getPrice() { return price; }
    public void setUnitWeight(double unitWeight) { this.unitWeight = unitWeight; }
    public double getUnitWeight() { return unitWeight; }
}
