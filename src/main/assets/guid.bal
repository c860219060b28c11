ScrollView scrollview1 #FFFFF8E1
ScrollView scrollview2 #FFFFF8E1
ScrollView scrollview3 #FFFFF8E1
Panel panel4 #FFBBDEFB
Button left Back
Label title Guide
Button right Next
