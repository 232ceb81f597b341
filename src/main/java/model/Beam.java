/*
 * Mutable holder for one ShapeBeam row with no logic: each setter stores a value and its paired
 * getter returns it unchanged. Many pairs use different names for the same field, so trace a
 * column by its field, not by its accessor name. Unset fields read as 0, or null for name.
 */
package model;

/**
 * Section properties of one beam, a row of the ShapeBeam table.
 */
public class Beam {
    /**
     * shapeId and shapeBeamId are separate ints; nothing here ties one to the other.
     */
    private int shapeId;
    private int shapeBeamId;
    /**
     * Set through setName and read through getBeamCode.
     */
    private String name;
    /**
     * Set through setWeight and read through getUnitWeight.
     */
    private double weight;
    private double sectionalArea;
    /**
     * depth, flangeWidth, connectionGl, connectionG and sizeOfFlangeRivet are ints, so callers
     * must convert any fractional column value before passing it in.
     */
    private int depth;
    private int flangeWidth;
    private double flangeThickness;
    private double webThickness;
    private double inertiaXx;
    private double inertiaYy;
    private double gyrationRxx;
    private double gyrationRyy;
    private double sectionModulusZxx;
    private double sectionModulusZyy;
    private double rootRadius;
    private double toeRadius;
    private double flangeSlope;
    private double connectionH1;
    private double connectionH2;
    private double connectionB1;
    private double connectionC;
    private int connectionGl;
    private int connectionG;
    private int sizeOfFlangeRivet;

    public void setShapeId(int shapeId) { this.shapeId = shapeId; }
    public int getShapeId() { return shapeId; }
    public void setShapeBeamId(int shapeBeamId) { this.shapeBeamId = shapeBeamId; }
    public int getShapeBeamId() { return shapeBeamId; }
    public void setName(String name) { this.name = name; }
    public String getBeamCode() { return name; }
    public void setWeight(double weight) { this.weight = weight; }
    public double getUnitWeight() { return weight; }
    public void setSectionalArea(double sectionalArea) { this.sectionalArea = sectionalArea; }
    public double getSectionalArea() { return sectionalArea; }
    /**
     * setDepthOfSection pairs with getDepth, and setWidthOfFlange pairs with getFlangeWidth, by
     * field rather than by name.
     */
    public void setDepthOfSection(int depth) { this.depth = depth; }
    public int getDepth() { return depth; }
    public void setWidthOfFlange(int flangeWidth) { this.flangeWidth = flangeWidth; }
    public int getFlangeWidth() { return flangeWidth; }
    /**
     * setThicknessOf* setters feed getFlangeThickness and getWebThickness.
     */
    public void setThicknessOfFlange(double flangeThickness) { this.flangeThickness = flangeThickness; }
    public double getFlangeThickness() { return flangeThickness; }
    public void setThicknessOfWeb(double webThickness) { this.webThickness = webThickness; }
    public double getWebThickness() { return webThickness; }
    /**
     * setMomentsOfInertia* feed getInertia*, setRadiiOfGyration* feed getGyration*, and
     * setModuliOfSection* feed getSectionModulus*, each on one shared field.
     */
    public void setMomentsOfInertiaXx(double inertiaXx) { this.inertiaXx = inertiaXx; }
    public double getInertiaXx() { return inertiaXx; }
    public void setMomentsOfInertiaYy(double inertiaYy) { this.inertiaYy = inertiaYy; }
    public double getInertiaYy() { return inertiaYy; }
    public void setRadiiOfGyrationXx(double gyrationRxx) { this.gyrationRxx = gyrationRxx; }
    public double getGyrationRxx() { return gyrationRxx; }
    public void setRadiiOfGyrationYy(double gyrationRyy) { this.gyrationRyy = gyrationRyy; }
    public double getGyrationRyy() { return gyrationRyy; }
    public void setModuliOfSectionXx(double sectionModulusZxx) { this.sectionModulusZxx = sectionModulusZxx; }
    public double getSectionModulusZxx() { return sectionModulusZxx; }
    public void setModuliOfSectionYy(double sectionModulusZyy) { this.sectionModulusZyy = sectionModulusZyy; }
    public double getSectionModulusZyy() { return sectionModulusZyy; }
    /**
     * setRadiusAtRoot feeds getRootRadiusR1, setRadiusAtToe feeds getToeRadiusR2, and
     * setSlopeOfFlange feeds getFlangeSlope.
     */
    public void setRadiusAtRoot(double rootRadius) { this.rootRadius = rootRadius; }
    public double getRootRadiusR1() { return rootRadius; }
    public void setRadiusAtToe(double toeRadius) { this.toeRadius = toeRadius; }
    public double getToeRadiusR2() { return toeRadius; }
    public void setSlopeOfFlange(double flangeSlope) { this.flangeSlope = flangeSlope; }
    public double getFlangeSlope() { return flangeSlope; }
    /**
     * The connection and rivet accessors share names on both sides, unlike the pairs above.
     */
    public void setConnectionH1(double connectionH1) { this.connectionH1 = connectionH1; }
    public double getConnectionH1() { return connectionH1; }
    public void setConnectionH2(double connectionH2) { this.connectionH2 = connectionH2; }
    public double getConnectionH2() { return connectionH2; }
    public void setConnectionB1(double connectionB1) { this.connectionB1 = connectionB1; }
    public double getConnectionB1() { return connectionB1; }
    public void setConnectionC(double connectionC) { this.connectionC = connectionC; }
    public double getConnectionC() { return connectionC; }
    public void setConnectionGl(int connectionGl) { this.connectionGl = connectionGl; }
    public int getConnectionGl() { return connectionGl; }
    public void setConnectionG(int connectionG) { this.connectionG = connectionG; }
    public int getConnectionG() { return connectionG; }
    public void setSizeOfFlangeRivet(int sizeOfFlangeRivet) { this.sizeOfFlangeRivet = sizeOfFlangeRivet; }
    public int getSizeOfFlangeRivet() { return sizeOfFlangeRivet; }
}
