/*
 * Mutable holder for one stored project line, with no logic or checks. Every amount is a primitive
 * double, so unset values read as 0 rather than null, unlike CalculatedItem. Nothing here
 * recomputes weight or price from quantity, length or the per-unit values; each field holds
 * exactly what was set.
 */
package model;

/**
 * A stored row of the ProjectShape table; weight and price are the totals.
 */
public class ProjectShape {
    /**
     * projectShapeId identifies this line itself, while projectId and shapeId refer to other rows;
     * all three are plain ints read as 0 when unset.
     */
    private int projectShapeId;
    private int projectId;
    private int shapeId;
    private String shapeName;
    private double length;
    private double quantity;
    private double weight;
    private double price;
    /**
     * pricePerPcs and weightPerKg hold the per-unit figures beside the totals in price and weight.
     */
    private double pricePerPcs;
    private double weightPerKg;

    public void setProjectShapeId(int projectShapeId) { this.projectShapeId = projectShapeId; }
    public int getProjectShapeId() { return projectShapeId; }
    public void setProjectId(int projectId) { this.projectId = projectId; }
    public int getProjectId() { return projectId; }
    public void setShapeId(int shapeId) { this.shapeId = shapeId; }
    public int getShapeId() { return shapeId; }
    public void setShapeName(String shapeName) { this.shapeName = shapeName; }
    public String getShapeName() { return shapeName; }
    public void setLength(double length) { this.length = length; }
    public double getLength() { return length; }
    public void setQuantity(double quantity) { this.quantity = quantity; }
    public double getQuantity() { return quantity; }
    public void setWeight(double weight) { this.weight = weight; }
    public double getWeight() { return weight; }
    public void setPrice(double price) { this.price = price; }
    public double getPrice() { return price; }
    public void setPricePerPcs(double pricePerPcs) { this.pricePerPcs = pricePerPcs; }
    public double getPricePerPcs() { return pricePerPcs; }
    public void setWeightPerKg(double weightPerKg) { this.weightPerKg = weightPerKg; }
    public double getWeightPerKg() { return weightPerKg; }
}
