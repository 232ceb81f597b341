CREATE TABLE Project(ProjectID INTEGER PRIMARY KEY AUTOINCREMENT, ProjectName TEXT);
INSERT INTO Project VALUES (-1,'Add New Project');
CREATE TABLE ProjectShape(ProjectShapeID INTEGER PRIMARY KEY AUTOINCREMENT, ProjectID INTEGER, ShapeID INTEGER, ShapeName TEXT, Weight REAL, Quantity REAL, Length REAL, Price REAL, PriceperPcs REAL, WeightperKg REAL);
CREATE TABLE MetalDensity(MetalID INTEGER PRIMARY KEY, MetalName TEXT, MetalDensity REAL);
INSERT INTO MetalDensity VALUES
(1,'Aluminium',2.7),
(2,'Antimony',6.68),
(3,'Beryllium',1.85),
(4,'Bismuth',9.78),
(5,'Brass',8.5),
(6,'Bronze',8.8),
(7,'Cadmium',8.65),
(8,'Chromium',7.19),
(9,'Cobalt',8.9),
(10,'Copper',8.96),
(11,'Gold',19.32),
(12,'Iron',7.87),
(13,'Lead',11.34),
(14,'Magnesium',1.74),
(15,'Manganese',7.21),
(16,'Molybdenum',10.28),
(17,'Nickel',8.91),
(18,'Platinum',21.45),
(19,'Silver',10.49),
(20,'Steel',7.85),
(21,'Tin',7.31),
(22,'Titanium',4.51),
(23,'Tungsten',19.25),
(24,'Zinc',7.14);
CREATE TABLE ShapeBeam(ShapeBeamID INTEGER PRIMARY KEY, ShapeID INTEGER, Name TEXT, Weight_w REAL, SectionalArea_a REAL, DepthofSection_h INTEGER, WidthofFlange_b INTEGER, ThicknessofFlange_tf REAL, ThicknessofWeb_tw REAL, MomentsInertia_Ixx REAL, MomentsInertia_Iyy REAL, RadilofGyration_rxx REAL, RadilofGyration_ryy REAL, ModuliofSection_Zxx REAL, ModuliofSection_Zyy REAL, RadiusatRoot_r1 REAL, RadiusatToe_r2 REAL, SlopeofFlange_D REAL, Connection_h1 REAL, Connection_h2 REAL, Connection_b1 REAL, Connection_c REAL, Connection_gl INTEGER, Connection_g INTEGER, SizeofFlangeRivet INTEGER);
INSERT INTO ShapeBeam VALUES
(1,1,'ISHB 150',27.1,34.48,150,150,9.0,5.4,1455.6,431.7,6.5,3.54,194.1,57.6,8.0,4.0,94.0,116.0,17.0,72.3,4.7,-1,90,20),
(2,1,'ISHB 200',37.3,47.54,200,200,9.0,6.1,3608.4,967.1,8.71,4.51,360.8,96.7,9.0,4.5,94.0,164.0,18.0,97.0,5.0,-1,100,20),
(3,1,'ISJB 150',7.1,9.01,150,50,4.6,3.0,322.1,9.2,5.98,1.01,42.9,3.7,5.0,1.5,91.5,130.8,9.6,23.5,3.5,-1,28,10),
(4,1,'ISJB 175',8.1,10.28,175,50,4.6,3.0,479.3,9.7,6.83,0.97,54.8,3.9,5.0,1.5,91.5,155.8,9.6,23.5,3.5,-1,28,10),
(5,1,'ISLB 100',8.0,10.21,100,50,6.4,4.0,168.0,12.7,4.06,1.12,33.6,5.1,7.0,3.0,98.0,73.2,13.4,23.0,4.0,-1,28,10),
(6,1,'ISLB 125',11.9,15.12,125,75,6.5,4.4,406.8,43.4,5.19,1.69,65.1,11.6,8.0,3.0,98.0,96.0,14.5,35.3,4.2,-1,40,12),
(7,1,'ISLB 150',14.2,18.08,150,80,6.8,4.8,688.2,55.2,6.17,1.75,91.8,13.8,9.5,3.0,98.0,117.4,16.3,37.6,4.4,-1,44,12),
(8,1,'ISMB 100',11.5,14.6,100,75,7.2,4.0,257.5,40.8,4.2,1.67,51.5,10.9,9.0,4.5,98.0,67.6,16.2,35.5,4.0,-1,40,12),
(9,1,'ISMB 125',13.0,16.6,125,75,7.6,4.4,449.0,43.7,5.2,1.62,71.8,11.7,9.0,4.5,98.0,91.8,16.6,35.3,4.2,-1,40,12),
(10,1,'ISMB 150',14.9,19.0,150,80,7.6,4.8,726.4,52.6,6.18,1.66,96.9,13.2,9.0,4.5,98.0,116.8,16.6,37.6,4.4,-1,44,12),
(11,1,'ISWB 150',17.0,21.67,150,100,7.0,5.4,839.1,94.8,6.22,2.09,111.9,18.9,8.0,4.0,94.0,120.0,15.0,47.3,4.7,-1,55,16),
(12,1,'ISWB 175',22.1,28.11,175,125,7.4,5.8,1509.4,188.5,7.33,2.59,172.5,30.2,8.0,4.0,94.0,144.2,15.4,59.6,4.9,-1,70,20);
CREATE TABLE ShapeChannel(ShapeColumnID INTEGER PRIMARY KEY, ShapeID INTEGER, Name TEXT, Weight_w REAL, SectionalArea_a REAL, DepthofSection_h INTEGER, WidthofFlange_b INTEGER, ThicknessFlange_tf REAL, ThicknessWeb_tw REAL, MomentsofInertia_Ixx REAL, MomentsofInertia_Iyy REAL, RadiiofGyration_rxx REAL, RadiiofGyration_ryy REAL, ModuliofSection_Zxx REAL, ModuliofSection_Zyy REAL, RadiusatRoot_r1 REAL, RadiusatToe_r2 REAL, SlopeofFlange_D REAL, Connection_h1 REAL, Connection_h2 REAL, Connection_b1 REAL, Connection_C REAL, Connection_gl INTEGER, Connection_g INTEGER, SizeofFlangeRivet INTEGER);
INSERT INTO ShapeChannel VALUES
(1,2,'ISJC 100',5.8,7.41,100,45,5.1,3.0,123.8,12.7,4.09,1.31,24.8,4.2,6.0,2.0,91.5,77.8,11.1,42.0,5.0,-1,25,10),
(2,2,'ISJC 125',7.9,10.07,125,50,6.6,3.0,270.0,20.8,5.18,1.44,43.2,6.0,6.0,2.4,91.5,99.8,12.6,47.0,5.0,-1,28,10),
(3,2,'ISLC 100',7.9,10.02,100,50,6.4,4.0,164.7,25.9,4.06,1.61,32.9,7.5,7.0,2.0,98.0,73.2,13.4,46.0,6.0,-1,28,10),
(4,2,'ISLC 125',10.7,13.67,125,65,6.6,4.4,356.8,57.2,5.11,2.05,57.1,13.1,8.0,2.4,98.0,95.8,14.6,60.6,6.4,-1,35,16),
(5,2,'ISMC 100',9.2,11.7,100,50,7.5,4.7,186.7,25.9,3.99,1.49,37.3,7.5,9.0,2.4,96.0,67.0,16.5,45.3,6.7,-1,28,12),
(6,2,'ISMC 125',12.7,16.19,125,65,8.1,5.0,416.4,59.9,5.07,1.92,66.6,13.1,9.5,2.4,96.0,89.8,17.6,60.0,7.0,-1,35,16),
(7,2,'ISMC 150',16.4,20.88,150,75,9.0,5.4,779.4,102.3,6.11,2.21,103.9,19.4,10.0,2.4,96.0,112.0,19.0,69.6,7.4,-1,40,20);
CREATE TABLE ShapeAngle(ShapeAngleID INTEGER PRIMARY KEY, ShapeID INTEGER, Name TEXT, Size_A INTEGER, Size_B INTEGER, Thickness_t INTEGER, SectionalArea_a REAL, Weight_w REAL, CentreofGravity_Cxx REAL, DistanceofExtremeFibre_Exx REAL, MomentsofInertia_Ixx REAL, MomentsofInertia_Iuu REAL, MomentsofInertia_Ivv REAL, RadiiofGyration_Rxx REAL, RadiiofGyration_Ruu REAL, RadiiofGyration_Rvv REAL, ModulusofSection_Zxx REAL, RadiusatRoot_R1 REAL, RadiusatRoot_R2 REAL, ProductsofInertia_Ixy REAL);
INSERT INTO ShapeAngle VALUES
(1,3,'ISA 50x50x5',50,50,5,4.79,3.8,1.4,3.6,11.0,17.4,4.6,1.51,1.9,0.98,3.1,6.5,4.5,6.4),
(2,3,'ISA 65x65x6',65,65,6,7.44,5.8,1.81,4.69,29.1,46.1,12.1,1.98,2.49,1.27,6.2,6.5,4.5,17.0),
(3,3,'ISA 75x75x6',75,75,6,8.66,6.8,2.06,5.44,45.7,72.5,18.9,2.3,2.89,1.48,8.4,7.0,4.5,26.8);
CREATE TABLE ShapeUnequalAngle(ShapeUnequalAngleID INTEGER PRIMARY KEY, ShapeID INTEGER, Name TEXT, Size_A INTEGER, Size_B INTEGER, Thickness_t INTEGER, SectionalArea_a REAL, Weight_w REAL, CentreofGravity_Cxx REAL, CentreofGravity_Cyy REAL, DistanceofExtremeFibre_Exx REAL, DistanceofExtremeFibre_Eyy REAL, MomentsofInertia_Ixx REAL, MomentsofInertia_Iyy REAL, MomentsofInertia_Iuu REAL, MomentsofInertia_Ivv REAL, RadiiofGyration_Rxx REAL, RadiiofGyration_Ryy REAL, RadiiofGyration_Ruu REAL, RadiiofGyration_Rvv REAL, ModulusofSection_Zxx REAL, ModulusofSection_Zyy REAL, TanAlpha REAL, RadiusatRoot_R1 REAL, RadiusatRoot_R2 REAL, ProductsofInertia_Ixy REAL);
INSERT INTO ShapeUnequalAngle VALUES
(1,4,'ISA 60x40x5',60,40,5,4.76,3.7,1.96,0.97,4.04,3.03,16.9,6.0,19.6,3.3,1.89,1.12,2.03,0.83,4.2,2.0,0.44,6.0,4.5,6.1),
(2,4,'ISA 75x50x6',75,50,6,7.16,5.6,2.44,1.2,5.06,3.8,40.3,14.4,46.6,8.1,2.37,1.42,2.55,1.06,8.0,3.8,0.44,6.5,4.5,14.2),
(3,4,'ISA 90x60x6',90,60,6,8.65,6.8,2.87,1.39,6.13,4.61,71.7,25.7,82.9,14.5,2.88,1.72,3.1,1.29,11.7,5.6,0.44,7.0,4.8,25.3);
