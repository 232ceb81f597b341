/*
 * Mutable holder for one ShapeAngle row with no logic: each setter stores a value and its paired
 * getter returns it unchanged. Setter and getter names often differ, so trace a column by its
 * field. Unset fields read as 0, or null for name.
 */
package model;

/**
 * Section properties of one equal angle, a row of the ShapeAngle table.
 */
public class EqualAngleDetail {
    /**
     * shapeId and shapeAngleId are independent ints; nothing here relates them.
     */
    private int shapeId;
    private int shapeAngleId;
    /**
     * Set through setName and read through getShapeName.
     */
    private String name;
    /**
     * sizeA and sizeB are stored separately and never compared here.
     */
    private int sizeA;
    private int sizeB;
    /**
     * An int, read through getThicknessT; callers must convert fractional values first.
     */
    private int thickness;
    private double sectionalArea;
    /**
     * Set through setWeight and read through getUnitWeight.
     */
    private double weight;
    /**
     * The setter spells centre and the getter spells center, so searching one spelling misses the
     * other.
     */
    private double centreOfGravityCxx;
    /**
     * Set through setDistanceOfExtremeFibreExx and read through getExtremeFibreDistanceExx.
     */
    private double extremeFibreExx;
    /**
     * setMomentOfInertia* setters feed getInertia* getters.
     */
    private double inertiaIxx;
    private double inertiaIuu;
    private double inertiaIvv;
    /**
     * setRadiusOfGyration* setters feed getGyration* getters.
     */
    private double gyrationRxx;
    private double gyrationRuu;
    private double gyrationRvv;
    /**
     * Set through setModulusOfSectionZxx and read through getSectionModulusZxx; this class holds
     * no Zyy.
     */
    private double sectionModulusZxx;
    /**
     * setRadiusAtRootR1 and setRadiusAtRootR2 feed getRootRadiusR1 and getRootRadiusR2.
     */
    private double rootRadiusR1;
    private double rootRadiusR2;
    private double productOfInertiaIxy;

    public void setShapeId(int shapeId) { this.shapeId = shapeId; }
    public int getShapeId() { return shapeId; }
    public void setShapeAngleId(int shapeAngleId) { this.shapeAngleId = shapeAngleId; }
    public int getShapeAngleId() { return shapeAngleId; }
    public void setName(String name) { this.name = name; }
    public String getShapeName() { return name; }
    public void setSizeA(int sizeA) { this.sizeA = sizeA; }
    public int getSizeA() { return sizeA; }
    public void setSizeB(int sizeB) { this.sizeB = sizeB; }
    public int getSizeB() { return sizeB; }
    public void setThickness(int thickness) { this.thickness = thickness; }
    public int getThicknessT() { return thickness; }
    public void setSectionalArea(double sectionalArea) { this.sectionalArea = sectionalArea; }
    public double getSectionalArea() { return sectionalArea; }
    public void setWeight(double weight) { this.weight = weight; }
    public double getUnitWeight() { return weight; }
    public void setCentreOfGravityCxx(double centreOfGravityCxx) { this.centreOfGravityCxx = centreOfGravityCxx; }
    public double getCenterOfGravityCxx() { return centreOfGravityCxx; }
    public void setDistanceOfExtremeFibreExx(double extremeFibreExx) { this.extremeFibreExx = extremeFibreExx; }
    public double getExtremeFibreDistanceExx() { return extremeFibreExx; }
    public void setMomentOfInertiaIxx(double inertiaIxx) { this.inertiaIxx = inertiaIxx; }
    public double getInertiaIxx() { return inertiaIxx; }
    public void setMomentOfInertiaIuu(double inertiaIuu) { this.inertiaIuu = inertiaIuu; }
    public double getInertiaIuu() { return inertiaIuu; }
    public void setMomentOfInertiaIvv(double inertiaIvv) { this.inertiaIvv = inertiaIvv; }
    public double getInertiaIvv() { return inertiaIvv; }
    public void setRadiusOfGyrationRxx(double gyrationRxx) { this.gyrationRxx = gyrationRxx; }
    public double getGyrationRxx() { return gyrationRxx; }
    public void setRadiusOfGyrationRuu(double gyrationRuu) { this.gyrationRuu = gyrationRuu; }
    public double getGyrationRuu() { return gyrationRuu; }
    public void setRadiusOfGyrationRvv(double gyrationRvv) { this.gyrationRvv = gyrationRvv; }
    public double getGyrationRvv() { return gyrationRvv; }
    public void setModulusOfSectionZxx(double sectionModulusZxx) { this.sectionModulusZxx = sectionModulusZxx; }
    public double getSectionModulusZxx() { return sectionModulusZxx; }
    public void setRadiusAtRootR1(double rootRadiusR1) { this.rootRadiusR1 = rootRadiusR1; }
    public double getRootRadiusR1() { return rootRadiusR1; }
    public void setRadiusAtRootR2(double rootRadiusR2) { this.rootRadiusR2 = rootRadiusR2; }
    public double getRootRadiusR2() { return rootRadiusR2; }
    public void setProductOfInertiaIxy(double productOfInertiaIxy) { this.productOfInertiaIxy = productOfInertiaIxy; }
    public double getProductOfInertiaIxy() { return productOfInertiaIxy; }
}
